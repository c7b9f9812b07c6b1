// Replacement for the app's backend (the common, passport and catalogue hosts of AppRetrofit),
// which can't be had here. One plain Node http server answers the paths of ApiServices that the
// app calls: it decodes the requests the way the app encodes them, keeps users, balances,
// transactions, devices, OTPs, feedback and cloud data in memory while it runs, and answers from
// that state and the files in data/. Paths: /v6/common/*, /v6/passport/*, /v6/api/*,
// /app_catalogue/WS/index.php/getBanner and .../getProductsDetails, /static/* (data/static), and
// GET /_test/otp?user=<email, phone or user_id> -> {"otp": "1234"} (the last OTP sent), and
// GET /_test/version?app=passport&version=5.1 (a new version released: older apps must update),
// GET /_test/switch?credit_id=2&is_active=0 (a reward kind switched off or on), ?video=0 (the
// video ad off or on) and ?ads=0 (no house ads to show, or again the data file's), and
// GET /_test/adevents?user=<user_id> (the ad views and receipts reported for that user).
// Environment: PORT (8085), HOST (127.0.0.1), S3_ENDPOINT (http://127.0.0.1:4568, s3rver).
'use strict';

const http = require('http');
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');
const QRCode = require('qrcode');

const PORT = Number(process.env.PORT || 8085);
const HOST = process.env.HOST || '127.0.0.1';
const S3_ENDPOINT = process.env.S3_ENDPOINT || 'http://127.0.0.1:4568';
const DATA_DIR = path.join(__dirname, 'data');
const STATIC_DIR = path.join(DATA_DIR, 'static');
// ApiConstantsV5.QRCode and BUCKET_CATEGORY_IMAGE: "bucket/folder" as Utility.getImageUrlFromS3 reads them.
const QR_FOLDER = 'YOUR_BUCKET/qrcodes';
const APP_IMAGE_FOLDER = 'YOUR_BUCKET/categoryimage';
const PAGE_SIZE = 10;
const TOKEN_LIFE_MS = 24 * 60 * 60 * 1000;
const LANGUAGES = ['english', 'french', 'arabic'];

// ------------------------------------------------------------------ data files

/** Rows of a tab-separated data file: '#' lines are comments, the first other line names the columns. */
function table(name) {
    const lines = fs.readFileSync(path.join(DATA_DIR, name), 'utf8').split('\n')
        .map((line) => line.replace(/\r$/, ''))
        .filter((line) => line !== '' && !line.startsWith('#'));
    const columns = lines[0].split('\t');
    return lines.slice(1).map((line) => {
        const cells = line.split('\t');
        const row = {};
        columns.forEach((column, i) => { row[column] = cells[i] === undefined ? '' : cells[i]; });
        return row;
    });
}

const versions = table('version.tsv');
const coupons = table('coupons.tsv');
const countries = table('countries.tsv');
const cities = table('cities.tsv');
const credits = table('credits.tsv');
const apps = table('apps.tsv');
const ads = table('ads.tsv');
const videoKey = table('videokey.tsv')[0];
const promotions = table('promotions.tsv');
const productImages = table('product_images.tsv');
const productComments = table('product_comments.tsv');
const productSpecs = table('product_specs.tsv');

// ------------------------------------------------------------------ state

const users = new Map(); // user_id -> user
const devices = new Map(); // phone_detail_id -> device (registerPhone / login)
const transactions = []; // {user_id, kind: 'refill'|'spent', amount, ref, at, texts}
const usedCoupons = new Set();
let houseAdsShown = true; // false: no house ads to show (GET /_test/switch?ads=0)
const feedbacks = []; // {id, user_id, text, at}
const defaultSmsApps = new Map(); // device id -> package name (api/getdefaultAppV4.0)
const adEvents = []; // views / receipts of pushed ads (api/viewDeviceAdsV4.0, api/receivedDeviceAdV4.0)
let nextUserId = 1;
let nextDeviceId = 1;
let nextRef = 1;
let nextFeedbackId = 1;
const jwtSecret = crypto.randomBytes(32);

// ------------------------------------------------------------------ the app's encoding

// AesAlgo2 / CondorUtility.getAESEncodedString: AES-128-ECB, PKCS5 padding, key = first 16
// bytes of SHA-256 of ApiConstantsV5.AES_KEY_SECRET, cipher text in Base64.
const AES_KEY = crypto.createHash('sha256').update('AES_SecretKey', 'utf8').digest().subarray(0, 16);

function aesEncrypt(text) {
    const cipher = crypto.createCipheriv('aes-128-ecb', AES_KEY, null);
    return Buffer.concat([cipher.update(String(text), 'utf8'), cipher.final()]).toString('base64');
}

/** The plain text of an AES value, or null when the string is not one. */
function aesDecrypt(value) {
    if (typeof value !== 'string' || value.length < 24 || value.length % 4 !== 0
        || !/^[A-Za-z0-9+/]+={0,2}$/.test(value)) {
        return null;
    }
    const bytes = Buffer.from(value, 'base64');
    if (bytes.length === 0 || bytes.length % 16 !== 0) {
        return null;
    }
    try {
        const decipher = crypto.createDecipheriv('aes-128-ecb', AES_KEY, null);
        const plain = Buffer.concat([decipher.update(bytes), decipher.final()]);
        return new TextDecoder('utf-8', { fatal: true }).decode(plain);
    } catch (e) {
        return null;
    }
}

/** Values come AES-encoded, some plain, a few encoded twice: decode as long as it decodes. */
function decodeValue(value) {
    if (Array.isArray(value)) {
        return value.map(decodeValue);
    }
    if (value !== null && typeof value === 'object') {
        const out = {};
        for (const key of Object.keys(value)) {
            out[key] = decodeValue(value[key]);
        }
        return out;
    }
    let current = value;
    for (let i = 0; i < 3; i++) {
        const plain = aesDecrypt(current);
        if (plain === null) {
            break;
        }
        current = plain;
    }
    return current;
}

/** The request bean: RootRequestModel's data (Base64 of the bean's JSON) or the bean itself. */
function requestBean(body) {
    let bean = body;
    if (body && typeof body.data === 'string') {
        const text = body.data.trim().startsWith('{') ? body.data
            : Buffer.from(body.data, 'base64').toString('utf8');
        try {
            bean = JSON.parse(text);
        } catch (e) {
            bean = body;
        }
    }
    return decodeValue(bean || {});
}

// ------------------------------------------------------------------ helpers

function now() {
    return new Date();
}

/** "2019-03-12 10:15:30" (UTC), the form the feedback and server-time fields carry. */
function plainTime(date) {
    return date.toISOString().replace('T', ' ').substring(0, 19);
}

function text(value) {
    return value === undefined || value === null ? '' : String(value).trim();
}

/**
 * A birth date as the app's profile screen reads it ("1990-04-23T00:00:00.000Z", midnight UTC),
 * from the "1990-04-23" or "1990-4-23" that sign-up and profile edits send; an empty one stays empty.
 */
function isoDate(value) {
    const date = /^(\d{4})-(\d{1,2})-(\d{1,2})/.exec(text(value));
    return date ? new Date(Date.UTC(date[1], date[2] - 1, date[3])).toISOString() : text(value);
}

function language(value) {
    const lang = text(value).toLowerCase();
    return LANGUAGES.includes(lang) ? lang : 'english';
}

/** Phone numbers compare by their digits ("+213 555-01" and "21355501" are the same). */
function phoneKey(phone) {
    return text(phone).replace(/[^0-9]/g, '');
}

function findUser(bean) {
    const email = text(bean.email).toLowerCase();
    const phone = phoneKey(bean.phone);
    for (const user of users.values()) {
        if (email && user.email.toLowerCase() === email) {
            return user;
        }
    }
    for (const user of users.values()) {
        if (phone && phoneKey(user.phone) === phone) {
            return user;
        }
    }
    return null;
}

/** The user a request is about: its user_id, else the secure client's user-id header (Base64). */
function requestUser(bean, req) {
    let id = text(bean.user_id);
    if (!id && req.headers['user-id']) {
        id = Buffer.from(String(req.headers['user-id']), 'base64').toString('utf8').trim();
    }
    return users.get(id) || null;
}

function fullName(user) {
    return (user.first_name + ' ' + user.last_name).trim() || user.email || user.phone;
}

function newOtp(user) {
    user.otp = String(crypto.randomInt(0, 10000)).padStart(4, '0');
    user.lastOtp = user.otp;
    console.log('OTP for user ' + user.user_id + ' (' + user.email + ', ' + user.phone + '): ' + user.otp);
}

function base64url(data) {
    return Buffer.from(data).toString('base64url');
}

function jwtSignature(headAndPayload) {
    return base64url(crypto.createHmac('sha256', jwtSecret).update(headAndPayload).digest());
}

function jwtFor(user) {
    const issued = Math.floor(Date.now() / 1000);
    const headAndPayload = base64url(JSON.stringify({ alg: 'HS256', typ: 'JWT' })) + '.'
        + base64url(JSON.stringify({ user_id: user.user_id, iat: issued, exp: issued + TOKEN_LIFE_MS / 1000 }));
    return headAndPayload + '.' + jwtSignature(headAndPayload);
}

/**
 * access_token of a secure-client reply: the user's auth token, made anew when there is none or it
 * expired; new_token "1" whenever the token differs from the one the request sent.
 */
function accessToken(user, req) {
    if (!user) {
        return { auth_token: '', expiry_time: '', new_token: '0' };
    }
    if (!user.auth_token || Number(user.token_expiry) < Date.now()) {
        user.auth_token = crypto.randomBytes(24).toString('hex');
        user.token_expiry = String(Date.now() + TOKEN_LIFE_MS);
    }
    const sent = text(req.headers['auth-token']);
    return { auth_token: user.auth_token, expiry_time: user.token_expiry, new_token: sent === user.auth_token ? '0' : '1' };
}

// Transaction texts in the three languages of the app.
const TEXTS = {
    coupon: (a, x) => ({
        english: 'Recharged ' + a + ' points with coupon ' + x,
        french: 'Recharge de ' + a + ' points avec le coupon ' + x,
        arabic: 'تم شحن ' + a + ' نقطة بالقسيمة ' + x,
    }),
    reward: (a, credit) => ({
        english: 'Earned ' + a + ' points: ' + credit.english,
        french: 'Gagné ' + a + ' points : ' + credit.french,
        arabic: 'ربحت ' + a + ' نقطة: ' + credit.arabic,
    }),
    received: (a, x) => ({
        english: 'Received ' + a + ' points from ' + x,
        french: 'Reçu ' + a + ' points de ' + x,
        arabic: 'استلمت ' + a + ' نقطة من ' + x,
    }),
    sent: (a, x) => ({
        english: 'Sent ' + a + ' points to ' + x,
        french: 'Envoyé ' + a + ' points à ' + x,
        arabic: 'أرسلت ' + a + ' نقطة إلى ' + x,
    }),
    none: () => ({ english: 'No transaction yet', french: 'Aucune transaction', arabic: 'لا توجد معاملات بعد' }),
};

function addTransaction(user, kind, amount, texts, notes) {
    const entry = {
        user_id: user.user_id, kind, amount, texts, notes: notes || '',
        ref: 'PSX' + String(nextRef++).padStart(8, '0'), at: now(),
    };
    transactions.push(entry);
    return entry;
}

function lastTransactionTexts(user) {
    const own = transactions.filter((t) => t.user_id === user.user_id);
    const texts = own.length ? own[own.length - 1].texts : TEXTS.none();
    return { en_last_transaction: texts.english, fr_last_transaction: texts.french, ar_last_transaction: texts.arabic };
}

function balanceResult(user) {
    return Object.assign({
        current_balance: user.current_balance,
        registration_amount: String(user.registration_amount),
    }, lastTransactionTexts(user));
}

/** One device per IMEI, made or updated from the fields that came with it. */
function deviceFor(imei, fields) {
    let device = null;
    for (const d of devices.values()) {
        if (d.imei_no === imei) {
            device = d;
        }
    }
    if (!device) {
        device = { phone_detail_id: String(nextDeviceId++), imei_no: imei, model: '' };
        devices.set(device.phone_detail_id, device);
    }
    for (const key of Object.keys(fields)) {
        if (text(fields[key]) !== '') {
            device[key] = text(fields[key]);
        }
    }
    return device;
}

function countryNamed(name) {
    const wanted = text(name).toLowerCase();
    return countries.find((c) => [c.country_name, c.country_name_fr, c.country_name_ar]
        .some((n) => n.toLowerCase() === wanted)) || null;
}

function cloudSize(items) {
    return items.length ? Buffer.byteLength(JSON.stringify(items)) : 0;
}

function absolute(req, link) {
    return link.startsWith('/') ? 'http://' + (req.headers.host || HOST + ':' + PORT) + link : link;
}

/** PUT of one object into s3rver (path-style; s3rver takes unsigned requests). */
function s3Put(folderPath, name, bytes, contentType) {
    const slash = folderPath.indexOf('/');
    const url = new URL(S3_ENDPOINT + '/' + folderPath.substring(0, slash) + '/' + folderPath.substring(slash + 1) + '/' + name);
    return new Promise((resolve, reject) => {
        const put = http.request(url, {
            method: 'PUT',
            headers: { 'Content-Type': contentType, 'Content-Length': bytes.length },
        }, (res) => {
            res.resume();
            res.on('end', () => (res.statusCode === 200 ? resolve() : reject(new Error('S3 PUT ' + url + ': ' + res.statusCode))));
        });
        put.on('error', reject);
        put.end(bytes);
    });
}

// ------------------------------------------------------------------ the paths

function ok(message, result) {
    return { success: true, message, result };
}

function fail(message, result) {
    return { success: false, message, result: result === undefined ? null : result };
}

const NO_USER = 'User not found';

const routes = {
    // ---------------------------------------------------------------- start
    'common/checkVersionUpdate': (bean) => {
        const entry = versions.find((v) => v.app === text(bean.app));
        if (entry && entry.version === text(bean.version)) {
            return { success: true, message: 'The app is up to date', statusCode: 200 };
        }
        return { success: false, message: entry ? entry.update_url : 'Unknown app', statusCode: entry ? 200 : 404 };
    },

    'common/registerPhone': (bean) => {
        const imei = text(bean.imei_no);
        if (!imei) {
            return fail('The device has no id');
        }
        const fields = Object.assign({}, bean);
        delete fields.imei_no;
        const device = deviceFor(imei, fields);
        return ok('Device registered', { phone_detail_id: device.phone_detail_id });
    },

    'passport/creditTabs': () => ok('Credit tabs', credits.map((c) => ({ credit_id: c.credit_id, is_active: c.is_active }))),

    // ---------------------------------------------------------------- account
    'common/userRegistration': (bean) => {
        const email = text(bean.email);
        const phone = text(bean.phone);
        if (findUser({ email })) {
            return fail('This email is already registered');
        }
        if (findUser({ phone })) {
            return fail('This phone number is already registered');
        }
        const user = {
            user_id: String(nextUserId++), email, phone, password: text(bean.password),
            first_name: text(bean.first_name), last_name: text(bean.last_name),
            gps_country: text(bean.country), gps_city: text(bean.city), dob: text(bean.dob),
            martial_status: text(bean.martial_status), current_address: text(bean.current_address),
            gender: text(bean.gender), image_url: text(bean.image_url), language: language(bean.language),
            is_verified: '0', is_notification: '1', txn_password: '', current_balance: 0, registration_amount: 0,
            devices: new Set(), device_token: text(bean.device_token), otp: '', contacts: [], sms: [],
            cloud: { contact_cloud: '0', sms_cloud: '0', auto_sync: '0', backup_wifi: '0' },
        };
        users.set(user.user_id, user);
        if (bean.imei_no) {
            user.devices.add(deviceFor(text(bean.imei_no), {}).phone_detail_id);
        }
        newOtp(user);
        return ok('Registered; an OTP was sent', {
            user_id: user.user_id, image_url: user.image_url,
            current_balance: user.current_balance, registration_amount: String(user.registration_amount),
        });
    },

    'common/verifyOtp': (bean) => {
        const user = users.get(text(bean.user_id));
        if (!user) {
            return fail(NO_USER);
        }
        if (!user.otp || user.otp !== text(bean.otp)) {
            return fail('Invalid OTP');
        }
        user.otp = '';
        user.is_verified = '1';
        return ok('OTP verified', null);
    },

    'common/resendOtp': (bean) => {
        const user = findUser(bean);
        if (!user) {
            return fail(NO_USER);
        }
        newOtp(user);
        return ok('A new OTP was sent', null);
    },

    'common/userLogin': (bean) => {
        const user = findUser(bean);
        if (!user) {
            return fail('No account with this email or phone number');
        }
        if (user.password !== text(bean.password)) {
            return fail('Wrong password');
        }
        if (text(bean.imei_no)) {
            user.devices.add(deviceFor(text(bean.imei_no), { device_token: bean.device_token, app_package: bean.app_package }).phone_detail_id);
        }
        if (text(bean.device_token)) {
            user.device_token = text(bean.device_token);
        }
        user.jwtrefreshtoken = crypto.randomBytes(24).toString('hex');
        return ok('Login successful', Object.assign({
            jwttoken: jwtFor(user), jwtrefreshtoken: user.jwtrefreshtoken, is_tp_created: user.txn_password !== '',
            email: user.email, phone: user.phone, user_id: user.user_id, is_verified: user.is_verified,
            first_name: user.first_name, last_name: user.last_name, image_url: user.image_url,
            current_balance: user.current_balance, registration_amount: String(user.registration_amount),
            current_address: user.current_address, is_notification: user.is_notification, language: user.language,
        }, lastTransactionTexts(user)));
    },

    'common/forgotPassword': (bean) => {
        const user = findUser(bean);
        if (!user) {
            return fail('No account with this email or phone number');
        }
        newOtp(user);
        return ok('An OTP was sent', { user_id: user.user_id, email: user.email, phone: user.phone });
    },

    'common/resetPassword': (bean) => {
        const user = users.get(text(bean.user_id));
        if (!user) {
            return fail(NO_USER);
        }
        if (text(bean.type) === '2') {
            user.txn_password = text(bean.password);
            return ok('Your transaction PIN was reset', null);
        }
        user.password = text(bean.password);
        return ok('Your password was reset', null);
    },

    'common/changePassword': (bean) => {
        const user = users.get(text(bean.user_id));
        if (!user) {
            return fail(NO_USER);
        }
        const field = text(bean.type) === '2' ? 'txn_password' : 'password';
        if (user[field] !== text(bean.old_password)) {
            return fail(field === 'password' ? 'The current password is wrong' : 'The current PIN is wrong');
        }
        user[field] = text(bean.new_password);
        return ok(field === 'password' ? 'Password changed' : 'Transaction PIN changed', null);
    },

    'common/userLogout': (bean, req) => {
        const user = requestUser(bean, req);
        if (!user) {
            return fail(NO_USER);
        }
        user.auth_token = '';
        user.jwtrefreshtoken = '';
        return ok('Logged out', null);
    },

    // ---------------------------------------------------------------- balance and transfers
    'passport/checkBalance': (bean, req) => {
        const user = requestUser(bean, req);
        return user ? ok('Balance', balanceResult(user)) : fail(NO_USER);
    },

    'passport/getLatestTransaction': (bean, req) => {
        const user = requestUser(bean, req);
        return user ? ok('Latest transaction', balanceResult(user)) : fail(NO_USER);
    },

    'passport/rechargelist': (bean, req) => listPage(bean, req, 'refill', (t) => ({
        created_at: t.at.toISOString(), refrence_number: t.ref, description: t.texts.english,
        description_ar: t.texts.arabic, description_fr: t.texts.french, amount: t.amount,
    })),

    'passport/spentList': (bean, req) => listPage(bean, req, 'spent', (t) => ({
        spent_at: t.at.toISOString(), refrence_number: t.ref, spent_on: t.texts.english,
        spent_on_ar: t.texts.arabic, spent_on_fr: t.texts.french, amount: t.amount,
    })),

    'passport/creditTransfer': (bean, req) => {
        const sender = requestUser(bean, req);
        if (!sender) {
            return fail(NO_USER);
        }
        const receiver = text(bean.email) ? findUser({ email: bean.email }) : findUser({ phone: bean.phone });
        if (!receiver) {
            return fail('No user with this email or phone number');
        }
        if (receiver === sender) {
            return fail('You cannot send points to yourself');
        }
        // Send money (SendMoneyActivity) asks for no PIN and sends none; Send points always does.
        if (sender.txn_password && bean.txn_password !== undefined && sender.txn_password !== text(bean.txn_password)) {
            return fail('Wrong transaction PIN');
        }
        const amount = Number(text(bean.amount));
        if (!Number.isInteger(amount) || amount <= 0) {
            return fail('Enter a whole number of points');
        }
        if (amount > sender.current_balance) {
            return fail('Your balance is too low');
        }
        sender.current_balance -= amount;
        receiver.current_balance += amount;
        addTransaction(sender, 'spent', amount, TEXTS.sent(amount, fullName(receiver)), text(bean.notes));
        addTransaction(receiver, 'refill', amount, TEXTS.received(amount, fullName(sender)), text(bean.notes));
        return ok(amount + ' points sent to ' + fullName(receiver),
            Object.assign({ current_balance: sender.current_balance }, lastTransactionTexts(sender)));
    },

    'passport/createTransactionPassword': (bean, req) => {
        const user = requestUser(bean, req);
        if (!user) {
            return fail(NO_USER);
        }
        user.txn_password = text(bean.txn_password);
        return ok('Transaction PIN created', { is_tp_created: true });
    },

    'common/verifyTransactionPassword': (bean, req) => {
        const user = requestUser(bean, req);
        if (!user) {
            return fail(NO_USER);
        }
        return user.txn_password !== '' && user.txn_password === text(bean.txn_password)
            ? ok('Transaction PIN verified', null) : fail('Wrong transaction PIN');
    },

    'passport/generateQR': async (bean, req) => {
        const user = requestUser(bean, req);
        if (!user) {
            return fail(NO_USER);
        }
        const name = user.user_id + '.png';
        await s3Put(QR_FOLDER, name, await QRCode.toBuffer(user.phone, { type: 'png', width: 300 }), 'image/png');
        return ok('QR code', { image: name, phone: user.phone });
    },

    'passport/recharge': (bean, req) => {
        const user = requestUser(bean, req);
        if (!user) {
            return fail(NO_USER);
        }
        const code = text(bean.coupon_code);
        const coupon = coupons.find((c) => c.coupon_code.toLowerCase() === code.toLowerCase());
        // A refusal carries a result, as the app shows the message only then (RechargePart2).
        if (!coupon) {
            return fail('Invalid coupon code', {});
        }
        if (usedCoupons.has(coupon.coupon_code)) {
            return fail('This coupon was already used', {});
        }
        usedCoupons.add(coupon.coupon_code);
        const price = Number(coupon.price);
        user.current_balance += price;
        addTransaction(user, 'refill', price, TEXTS.coupon(price, coupon.coupon_code));
        return ok(price + ' points added', { price });
    },

    // ---------------------------------------------------------------- ads and rewards
    'passport/videoKey': () => ok('Video key', videoKey),

    'common/serverTime': () => ok('Server time', plainTime(now())),

    'passport/viewCredits': (bean, req) => {
        const user = requestUser(bean, req);
        if (!user) {
            return fail(NO_USER);
        }
        const credit = credits.find((c) => c.credit_id === text(bean.credit_id));
        if (!credit || credit.is_active !== '1') {
            return fail('This reward is not available');
        }
        const points = Number(credit.points);
        user.current_balance += points;
        addTransaction(user, 'refill', points, TEXTS.reward(points, credit), text(bean.app_id));
        return ok(points + ' points earned', { credit_id: credit.credit_id, points, current_balance: user.current_balance });
    },

    'passport/getApps': () => ok('Apps', apps.map((a) => ({
        app_name: a.app_name, app_package: a.app_package, app_image_url: a.app_image_url,
        downloadable_app_id: a.downloadable_app_id,
    }))),

    'passport/listAdvertisement': (bean, req) => ok('Advertisements', houseAds().map((a) => ({
        id: a.id, url: a.url, image: absolute(req, a.image),
    }))),

    'api/advertisementV4.0': (bean, req) => {
        const chosen = houseAds().filter((a) => a.id === text(bean.id));
        const list = chosen.length ? chosen : houseAds();
        return ok('Advertisements', {
            ads: list.map((a) => ({ id: a.id, ad_url: a.url, ad_image: absolute(req, a.image) })),
            seconds: list.length ? list[0].seconds : '0',
            access_token: accessToken(requestUser(bean, req), req),
        });
    },

    'api/viewDeviceAdsV4.0': (bean, req) => adEvent('viewed', bean, req),
    'api/receivedDeviceAdV4.0': (bean, req) => adEvent('received', bean, req),

    // ---------------------------------------------------------------- profile and settings
    'common/userProfile': (bean, req) => {
        const user = requestUser(bean, req);
        if (!user) {
            return fail(NO_USER);
        }
        return ok('Profile', {
            email: user.email, image_url: user.image_url, first_name: user.first_name, last_name: user.last_name,
            current_balance: user.current_balance, phone: user.phone, gender: user.gender,
            gps_country: user.gps_country, gps_city: user.gps_city, martial_status: user.martial_status,
            current_address: user.current_address, dob: isoDate(user.dob),
        });
    },

    'common/editUserProfile': (bean, req) => {
        const user = requestUser(bean, req);
        if (!user) {
            return fail(NO_USER);
        }
        const fields = { first_name: 'first_name', last_name: 'last_name', country: 'gps_country', city: 'gps_city',
            dob: 'dob', martial_status: 'martial_status', current_address: 'current_address', gender: 'gender',
            image_url: 'image_url' };
        for (const key of Object.keys(fields)) {
            if (bean[key] !== undefined) {
                user[fields[key]] = text(bean[key]);
            }
        }
        if (bean.language !== undefined) {
            user.language = language(bean.language);
        }
        return ok('Profile updated', { first_name: user.first_name, last_name: user.last_name, image_url: user.image_url });
    },

    'common/countryList': () => ok('Countries', countries),

    'common/cityList': (bean) => {
        const country = countryNamed(bean.country_id);
        if (!country) {
            return fail('Unknown country', []);
        }
        const lang = language(bean.language);
        return ok('Cities', cities.filter((c) => c.country_name === country.country_name)
            .map((c) => ({ city_id: c.city_id, city_name: c[lang] })));
    },

    'common/switchLanguage': (bean, req) => {
        const user = requestUser(bean, req);
        if (!user) {
            return fail(NO_USER);
        }
        user.language = language(bean.language);
        return ok('Language changed', { language: user.language });
    },

    'common/userNotification': (bean, req) => {
        const user = requestUser(bean, req);
        if (!user) {
            return fail(NO_USER);
        }
        user.is_notification = text(bean.is_notification) === '1' ? '1' : '0';
        return ok(user.is_notification === '1' ? 'Notifications on' : 'Notifications off', { is_notification: user.is_notification });
    },

    'common/updateDetails': (bean, req) => {
        const user = requestUser(bean, req);
        if (!user) {
            return fail(NO_USER);
        }
        user.gps_city = text(bean.city) || user.gps_city;
        user.gps_country = text(bean.country) || user.gps_country;
        user.latitude = text(bean.latitude);
        user.longitude = text(bean.longitude);
        return ok('Location updated', null);
    },

    'passport/getAllDevice': (bean, req) => {
        const user = requestUser(bean, req);
        if (!user) {
            return fail(NO_USER);
        }
        return ok('Devices', [...user.devices].map((id) => devices.get(id))
            .map((d) => ({ model: d.model, phone_detail_id: d.phone_detail_id })));
    },

    'passport/removeDevice': (bean, req) => {
        const user = requestUser(bean, req);
        if (!user) {
            return fail(NO_USER);
        }
        const id = text(bean.device_id);
        if (!user.devices.has(id)) {
            return fail('Device not found');
        }
        user.devices.delete(id);
        return ok('Device removed', { isOwn: devices.get(id).imei_no === text(bean.imei_no) ? '1' : '0' });
    },

    'api/feedbackV4.0': (bean, req) => {
        const user = requestUser(bean, req);
        if (!user) {
            return fail(NO_USER, []);
        }
        return ok('Feedback', feedbacks.filter((f) => f.user_id === user.user_id).map((f) => ({
            is_active: '1', user_id: f.user_id, user_feedback: f.text, created_on: plainTime(f.at),
            admin_feedback: '', responce_on: '',
        })));
    },

    'api/UserfeedbackV4.0': (bean, req) => {
        const user = requestUser(bean, req);
        if (!user) {
            return fail(NO_USER);
        }
        const entry = { id: String(nextFeedbackId++), user_id: user.user_id, text: text(bean.user_feedback), at: now() };
        feedbacks.push(entry);
        return ok('Thank you for your feedback', {
            is_active: '1', id: entry.id, user_feedback: entry.text, access_token: accessToken(user, req),
        });
    },

    'getBanner': (bean, req) => ok('Promotions', promotions.map((p) => ({
        prodId: p.prodId, prodName: p.prodName, prodImage: absolute(req, p.prodImage),
    }))),

    'getProductsDetails': (bean, req) => {
        const p = promotions.find((x) => x.prodId === text(bean.prodId));
        if (!p) {
            return fail('Product not found', []);
        }
        const mine = (rows) => rows.filter((r) => r.prodId === p.prodId);
        return ok('Product details', [{
            marketingName: p.marketingName, prodName: p.prodName, famille: p.famille,
            allImages: mine(productImages).map((r) => ({ image: absolute(req, r.image) })),
            options: p.options,
            allComments: mine(productComments).map((r) => ({ username: r.username, comment: r.comment, datetime: r.datetime })),
            prodDes: p.prodDes, prodImage: absolute(req, p.prodImage), rating: p.rating,
            catactersitque_technique: mine(productSpecs).map((r) => ({
                designation_caracteristique: r.designation_caracteristique, valeur_caracteristique: r.valeur_caracteristique,
            })),
        }]);
    },

    // ---------------------------------------------------------------- cloud
    'api/getCloudDetailV4.0': (bean, req) => {
        const user = requestUser(bean, req);
        if (!user) {
            return fail(NO_USER);
        }
        const contactSize = cloudSize(user.contacts);
        const smsSize = cloudSize(user.sms);
        return ok('Cloud details', {
            access_token: accessToken(user, req), total_size: String(contactSize + smsSize),
            contact_size: String(contactSize), sms_size: String(smsSize),
        });
    },

    'api/cloudSettingV4.0': (bean, req) => {
        const user = requestUser(bean, req);
        if (!user) {
            return fail(NO_USER);
        }
        const setting = { 1: 'contact_cloud', 2: 'sms_cloud', 3: 'auto_sync', 4: 'backup_wifi' }[text(bean.type)];
        if (!setting) {
            return fail('Unknown setting');
        }
        user.cloud[setting] = text(bean.status) === '1' ? '1' : '0';
        return ok('Setting saved', secureResult(user, req));
    },

    'api/removeFolderV4.0': (bean, req) => {
        const user = requestUser(bean, req);
        if (!user) {
            return fail(NO_USER);
        }
        if (text(bean.contact) === '1') {
            user.contacts = [];
        }
        if (text(bean.sms) === '1') {
            user.sms = [];
        }
        return ok('Cloud data deleted', secureResult(user, req));
    },

    'api/uploadCloudV4.0': (bean, req) => {
        const user = requestUser(bean, req);
        if (!user) {
            return fail(NO_USER);
        }
        // The beans (ContactsBean, SmsData) carry lists of the entries that downloadCloudV4.0
        // hands back: {contactName, contactNumber} or {number, date, body}.
        let added = 0;
        for (const value of Object.values(bean)) {
            for (const item of Array.isArray(value) ? value : []) {
                if (item && item.body !== undefined) {
                    user.sms.push({ number: text(item.number), date: text(item.date), body: String(item.body) });
                    added++;
                } else if (item && (item.contactNumber !== undefined || item.contactName !== undefined)) {
                    user.contacts.push({ contactName: text(item.contactName), contactNumber: text(item.contactNumber) });
                    added++;
                }
            }
        }
        return ok(added + ' entries stored', secureResult(user, req));
    },

    'api/downloadCloudV4.0': (bean, req) => {
        const user = requestUser(bean, req);
        if (!user) {
            return fail(NO_USER);
        }
        if (text(bean.is_sms) === '1') {
            return ok('Messages', user.sms);
        }
        return ok('Contacts', { access_token: accessToken(user, req), cloud_data: user.contacts });
    },

    'api/syncContactV4.0': (bean) => {
        const data = (Array.isArray(bean.data) ? bean.data : []).map((number) => {
            const digits = text(number).replace(/[^0-9]/g, '');
            let user = null;
            for (const u of users.values()) {
                const own = u.phone.replace(/[^0-9]/g, '');
                if (digits && (own === digits || own.endsWith(digits))) {
                    user = u;
                }
            }
            return user ? { status: true, name: fullName(user), phone: user.phone, image: user.image_url }
                : { status: false, name: '', phone: text(number), image: '' };
        });
        return { status: true, message: 'Contacts checked', data };
    },

    'api/getdefaultAppV4.0': (bean) => {
        const id = text(bean.id);
        if (text(bean.app)) {
            defaultSmsApps.set(id, text(bean.app));
        }
        // CloudStorage decrypts the app name it gets back.
        return ok('Default messaging app', defaultSmsApps.has(id) ? [{ app: aesEncrypt(defaultSmsApps.get(id)) }] : []);
    },

    'api/sendDeviceTokenV4.0': (bean, req) => {
        const user = requestUser(bean, req);
        if (!user) {
            return fail(NO_USER);
        }
        user.device_token = text(bean.device_token);
        return ok('Device token saved', {
            contact_cloud: user.cloud.contact_cloud, auto_sync: user.cloud.auto_sync, backup_wifi: user.cloud.backup_wifi,
            access_token: accessToken(user, req),
        });
    },
};

/** One page (PAGE_SIZE rows, newest first) of the user's refills or spends; page counts from 1. */
function listPage(bean, req, kind, row) {
    const user = requestUser(bean, req);
    if (!user) {
        return fail(NO_USER, []);
    }
    const page = Math.max(1, parseInt(text(bean.page), 10) || 1);
    const own = transactions.filter((t) => t.user_id === user.user_id && t.kind === kind).reverse();
    return ok(kind === 'refill' ? 'Refills' : 'Spends', own.slice((page - 1) * PAGE_SIZE, page * PAGE_SIZE).map(row));
}

/** Result of the secure calls answered with CheckBalanceResponseBean: the balance and the token. */
function secureResult(user, req) {
    return Object.assign(balanceResult(user), { access_token: accessToken(user, req) });
}

function houseAds() {
    return houseAdsShown ? ads : [];
}

/** GET /_test/switch: a reward kind (credit_id, is_active), the video ad (video) or the house ads (ads) off ('0') or on. */
function testSwitch(url, res) {
    const p = url.searchParams;
    if (p.has('credit_id')) {
        const credit = credits.find((c) => c.credit_id === p.get('credit_id'));
        if (!credit) {
            return send(res, 404, { credit_id: null });
        }
        credit.is_active = p.get('is_active');
    }
    if (p.has('video')) {
        videoKey.is_active = p.get('video');
    }
    if (p.has('ads')) {
        houseAdsShown = p.get('ads') !== '0';
    }
    return send(res, 200, { credits, video: videoKey.is_active, ads: houseAdsShown ? '1' : '0' });
}

function adEvent(kind, bean, req) {
    const user = requestUser(bean, req);
    if (!user) {
        return fail(NO_USER);
    }
    adEvents.push({ kind, user_id: user.user_id, ad_id: text(bean.ad_id), imei_no: text(bean.imei_no), at: now() });
    return ok('Ad ' + kind, secureResult(user, req));
}

// ------------------------------------------------------------------ http

const PREFIXES = ['/v6/', '/app_catalogue/WS/index.php/'];

function send(res, status, body, type) {
    const bytes = Buffer.isBuffer(body) ? body : Buffer.from(JSON.stringify(body), 'utf8');
    res.writeHead(status, { 'Content-Type': type || 'application/json; charset=utf-8', 'Content-Length': bytes.length });
    res.end(bytes);
}

function testOtp(url, res) {
    const who = text(url.searchParams.get('user'));
    const user = users.get(who) || findUser({ email: who }) || findUser({ phone: who });
    if (!user || !user.lastOtp) {
        return send(res, 404, { otp: null });
    }
    return send(res, 200, { otp: user.lastOtp });
}

function serveStatic(pathname, res) {
    const file = path.join(STATIC_DIR, path.basename(pathname));
    if (!fs.existsSync(file)) {
        return send(res, 404, { success: false, message: 'Not found', result: null });
    }
    return send(res, 200, fs.readFileSync(file), 'image/png');
}

const server = http.createServer((req, res) => {
    const chunks = [];
    req.on('data', (chunk) => chunks.push(chunk));
    req.on('end', async () => {
        const url = new URL(req.url, 'http://' + (req.headers.host || 'localhost'));
        try {
            if (url.pathname === '/_test/otp') {
                return testOtp(url, res);
            }
            if (url.pathname === '/_test/version') {
                const entry = versions.find((v) => v.app === url.searchParams.get('app'));
                entry.version = url.searchParams.get('version');
                return send(res, 200, { app: entry.app, version: entry.version });
            }
            if (url.pathname === '/_test/switch') {
                return testSwitch(url, res);
            }
            if (url.pathname === '/_test/adevents') {
                return send(res, 200, { events: adEvents.filter((e) => String(e.user_id) === url.searchParams.get('user')) });
            }
            if (url.pathname.startsWith('/static/')) {
                return serveStatic(url.pathname, res);
            }
            const prefix = PREFIXES.find((p) => url.pathname.startsWith(p));
            const route = prefix ? routes[url.pathname.substring(prefix.length)] : undefined;
            if (!route) {
                console.log(req.method + ' ' + url.pathname + ' -> 404');
                return send(res, 404, { success: false, message: 'Not found', result: null });
            }
            const raw = Buffer.concat(chunks).toString('utf8');
            const bean = requestBean(raw.trim() ? JSON.parse(raw) : {});
            const reply = await route(bean, req);
            console.log(req.method + ' ' + url.pathname + ' ' + JSON.stringify(bean) + ' -> ' + JSON.stringify(reply));
            return send(res, 200, reply);
        } catch (e) {
            console.log(req.method + ' ' + url.pathname + ' -> 500 ' + e.stack);
            return send(res, 500, { success: false, message: e.message, result: null });
        }
    });
});

/** The apps' pictures go into the S3 bucket, where DownloadThemesAdapter looks for them. */
async function putAppImages() {
    for (const app of apps) {
        const file = path.join(STATIC_DIR, app.app_image_url);
        try {
            await s3Put(APP_IMAGE_FOLDER, app.app_image_url, fs.readFileSync(file), 'image/png');
        } catch (e) {
            console.log('App image ' + app.app_image_url + ' not stored in S3: ' + e.message);
        }
    }
}

server.listen(PORT, HOST, () => {
    console.log('Backend replacement listening on http://' + HOST + ':' + PORT);
    putAppImages();
});
