/*
 * Turns push broadcasts into system notifications, choosing a path by the type extra. Type 10
 * posts a text notification and type 1 posts one that opens its url extra. Any other type is a
 * balance update: it reads extras prefixed for the user's language, saves the last transaction,
 * refreshes the Dashboard views and posts a notification. When an image URL is present, the
 * notification is posted later by the inner BitmapImage task, which downloads the image off the
 * main thread and reads the text fields that onReceive set on this same receiver instance.
 */
package com.pelsatix.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.pelsatix.ApplicationClass;
import com.pelsatix.R;
import com.pelsatix.activity.Dashboard;
import com.pelsatix.beans.responseBean.CheckBalanceResponseBean;
import com.pelsatix.utils.PreferenceUtil;
import com.pelsatix.utils.Utility;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import me.pushy.sdk.Pushy;

public class PushReceiver extends BroadcastReceiver {
    /**
     * Written by BitmapImage when its download completes. The no-image paths pass it to
     * setLargeIcon before any download has run on this instance, so there it is null unless an
     * earlier task on the same instance filled it.
     */
    Bitmap bitmap;
    /**
     * BitmapImage.onPostExecute builds its notification with this field, not with its own
     * mContext.
     */
    private Context context;


    /**
     * These start as empty strings and are overwritten only when the matching extra is present and
     * non-null. A missing extra therefore leaves either the empty string or a value from an
     * earlier broadcast to this instance.
     */
    String title = "";
    String advertisementsUrl = "";
    public String imageURL = "";
    String description = "";
    /**
     * Saved to preferences as lastTransactionPwd and shown in Dashboard.mCreditTransferFrom on the
     * balance paths.
     */
    String last_transaction = "";
    String amount = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Kept so the async image path can still post its notification after onReceive has
        // returned.
        this.context = context;

        // A null intent posts nothing and changes no state.
        if (intent != null) {
            // hasExtra is tested first, so equals is only called on a type that exists. Type 10
            // gives a notification with no tap action.
            if (intent.hasExtra("type") && intent.getStringExtra("type").equals("10")) {

                if (intent.hasExtra("title") && intent.getStringExtra("title") != null) {
                    title = intent.getStringExtra("title");
                }
                if (intent.hasExtra("description") && intent.getStringExtra("description") != null) {
                    description = intent.getStringExtra("description");
                }

                // The content title is the app name, not the title extra, and the body is the
                // description. The channel id must match the channel created below on Android O
                // and later.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.app_icon_new)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(description)
                        .setLights(Color.RED, 1000, 1000)
                        .setVibrate(new long[]{0, 400, 250, 400})
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setChannelId("my_channel_01");

                Pushy.setNotificationChannel(builder, context);

                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                // Channels exist only from API 26 (O) on. Creating a channel with an id that
                // already exists does not reset the settings the user chose, so repeating this on
                // every push is harmless.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    NotificationChannel channel1 = new NotificationChannel("my_channel_01", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(channel1);
                }


//        Show notification to user
                notificationManager.notify(1, builder.build());


            } else if (intent.hasExtra("type") && intent.getStringExtra("type").equals("1")) {


                // Type 1 push: url becomes the tap target, and an image extra switches to the
                // download path.
                if (intent.hasExtra("title") && intent.getStringExtra("title") != null) {
                    title = intent.getStringExtra("title");
                }
                if (intent.hasExtra("description") && intent.getStringExtra("description") != null) {
                    description = intent.getStringExtra("description");
                }
                if (intent.hasExtra("url") && intent.getStringExtra("url") != null) {
                    advertisementsUrl = intent.getStringExtra("url");
                }
                if (intent.hasExtra("image") && intent.getStringExtra("image") != null) {
                    imageURL = intent.getStringExtra("image");

                    // The task calls goAsync while it is being constructed, which is allowed only
                    // inside onReceive. No notification appears until the download ends.
                    PushReceiver.BitmapImage mBitmapImage = new PushReceiver.BitmapImage(imageURL, context);
                    mBitmapImage.execute();


                } else {

                    Intent resultIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(advertisementsUrl));
                    // FLAG_ONE_SHOT lets this PendingIntent be sent only once. The notification
                    // also auto-cancels on tap.
                    PendingIntent pIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                            .setAutoCancel(true)
                            .setLargeIcon(bitmap)
                            .setSmallIcon(R.drawable.app_icon_new)
                            .setContentTitle(context.getString(R.string.app_name))
                            .setContentText(description)
                            .setLights(Color.RED, 1000, 1000)
                            .setVibrate(new long[]{0, 400, 250, 400})
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            .setChannelId("my_channel_01")
                            .setContentIntent(pIntent);

                    Pushy.setNotificationChannel(builder, context);
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        NotificationChannel channel1 = new NotificationChannel("my_channel_01", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
                        notificationManager.createNotificationChannel(channel1);
                    }
                    // Uses the same fixed id 1 as the type 10 path, so text notifications replace
                    // one another in the tray. Image notifications use random ids and stack
                    // instead.
                    notificationManager.notify(1, builder.build());
                }
            } else {

                // Every other type is a balance update whose extras carry an en_, fr_ or ar_
                // prefix. The language comes from the application instance, and any other language
                // value posts nothing.
                String language = Utility.getUserLanguage(ApplicationClass.getInstance());
                if (language.equalsIgnoreCase("english")) {

                    if (intent.hasExtra("en_title") && intent.getStringExtra("en_title") != null) {
                        title = intent.getStringExtra("en_title");
                    }
                    if (intent.hasExtra("en_last_transaction") && intent.getStringExtra("en_last_transaction") != null) {
                        last_transaction = intent.getStringExtra("en_last_transaction");
                    }
                    // Only a description triggers the balance work and the notification. A title
                    // or last transaction alone just updates the fields.
                    if (intent.hasExtra("en_description") && intent.getStringExtra("en_description") != null) {
                        description = intent.getStringExtra("en_description");
                        amount = intent.getStringExtra("amount");
                        // Bundle.getString with a default keeps the value read just above when the
                        // key is missing or null.
                        last_transaction = intent.getExtras().getString("en_last_transaction", last_transaction);

                        // Posts an empty CheckBalanceResponseBean on EventBus's default bus, and
                        // any subscriber registered for that type receives it.
                        EventBus.getDefault().post(new CheckBalanceResponseBean());
                        PreferenceUtil preferenceUtil = new PreferenceUtil(context);
                        preferenceUtil.save("lastTransactionPwd", last_transaction);
                        // Blank stored balances are first seeded with "0", so the parseFloat calls
                        // below always get a number.
                        if (preferenceUtil.getStringValue("current_balance").equalsIgnoreCase("")) {
                            preferenceUtil.save("current_balance", "0");
                        }
                        if (preferenceUtil.getStringValue("registration_balance").equalsIgnoreCase("")) {
                            preferenceUtil.save("registration_balance", "0");
                        }
                        float balanceValue = Float.parseFloat(preferenceUtil.getStringValue("current_balance"));
                        float registration = Float.parseFloat(preferenceUtil.getStringValue("registration_balance"));
                        // Example: current_balance "120.5" and registration_balance "30" give
                        // 150.5. Only the sum is displayed; it is never stored.
                        float calculateBalanceValue = balanceValue + registration;

                        // Dashboard's static views may be null. Each one is updated only when it
                        // is set.
                        if (Dashboard.mCreditTransferFrom != null) {
                            Dashboard.mCreditTransferFrom.setText("" + last_transaction);
                        }
                        if (Dashboard.mBalance != null) {
                            // Language is read again here, through the preference-based overload,
                            // to choose the layout. For Arabic the currency sign goes before the
                            // number; otherwise it goes after it with a space, for example "150.5
                            // " followed by the sign.
                            if (Utility.getUserLanguage(preferenceUtil, context).equalsIgnoreCase("arabic")) {
                                Dashboard.mBalance.setText(context.getResources().getString(R.string.currency_sign) + calculateBalanceValue);
                            } else {
                                Dashboard.mBalance.setText(calculateBalanceValue + " " + context.getResources().getString(R.string.currency_sign));
                            }
                        }
                        // Writes current_balance back as parsed, so a seeded "0" becomes "0.0" and
                        // "120.5" stays "120.5". The registration part is not added in.
                        preferenceUtil.save("current_balance", "" + balanceValue);
                        // The key here is imageurl, whereas type 1 uses image.
                        if (intent.hasExtra("imageurl") && intent.getStringExtra("imageurl") != null) {
                            imageURL = intent.getStringExtra("imageurl");

                            PushReceiver.BitmapImage mBitmapImage = new PushReceiver.BitmapImage(imageURL, context);
                            mBitmapImage.execute();


                        } else {

                            // No tap action is set, and the small icon differs from the type 1 and
                            // type 10 paths.
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                                    .setAutoCancel(true)
                                    .setLargeIcon(bitmap)
                                    .setSmallIcon(R.drawable.condor)
                                    .setContentTitle(context.getString(R.string.app_name))
                                    .setContentText(description)
                                    .setLights(Color.RED, 1000, 1000)
                                    .setVibrate(new long[]{0, 400, 250, 400})
                                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                                    .setChannelId("my_channel_01");

                            Pushy.setNotificationChannel(builder, context);
                            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                                NotificationChannel channel1 = new NotificationChannel("my_channel_01", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
                                notificationManager.createNotificationChannel(channel1);
                            }
                            notificationManager.notify(1, builder.build());
                        }
                    }


                } else if (language.equalsIgnoreCase("french")) {

                    // Same steps as the English branch, using fr_ keys.
                    if (intent.hasExtra("fr_title") && intent.getStringExtra("fr_title") != null) {
                        title = intent.getStringExtra("fr_title");
                    }
                    if (intent.hasExtra("fr_last_transaction") && intent.getStringExtra("fr_last_transaction") != null) {
                        last_transaction = intent.getStringExtra("fr_last_transaction");
                    }

                    if (intent.hasExtra("fr_description") && intent.getStringExtra("fr_description") != null) {
                        description = intent.getStringExtra("fr_description");
                        amount = intent.getStringExtra("amount");
                        last_transaction = intent.getExtras().getString("fr_last_transaction", last_transaction);

                        EventBus.getDefault().post(new CheckBalanceResponseBean());
                        PreferenceUtil preferenceUtil = new PreferenceUtil(context);
                        preferenceUtil.save("lastTransactionPwd", last_transaction);
                        if (preferenceUtil.getStringValue("current_balance").equalsIgnoreCase("")) {
                            preferenceUtil.save("current_balance", "0");
                        }
                        if (preferenceUtil.getStringValue("registration_balance").equalsIgnoreCase("")) {
                            preferenceUtil.save("registration_balance", "0");
                        }
                        float balanceValue = Float.parseFloat(preferenceUtil.getStringValue("current_balance"));
                        float registration = Float.parseFloat(preferenceUtil.getStringValue("registration_balance"));
                        float calculateBalanceValue = balanceValue + registration;

                        if (Dashboard.mCreditTransferFrom != null) {
                            Dashboard.mCreditTransferFrom.setText("" + last_transaction);
                        }
                        if (Dashboard.mBalance != null) {
                            if (Utility.getUserLanguage(preferenceUtil, context).equalsIgnoreCase("arabic")) {
                                Dashboard.mBalance.setText(context.getResources().getString(R.string.currency_sign) + calculateBalanceValue);
                            } else {
                                Dashboard.mBalance.setText(calculateBalanceValue + " " + context.getResources().getString(R.string.currency_sign));
                            }
                        }
                        preferenceUtil.save("current_balance", "" + balanceValue);
                        if (intent.hasExtra("imageurl") && intent.getStringExtra("imageurl") != null) {
                            imageURL = intent.getStringExtra("imageurl");

                            PushReceiver.BitmapImage mBitmapImage = new PushReceiver.BitmapImage(imageURL, context);
                            mBitmapImage.execute();


                        } else {

                            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                                    .setAutoCancel(true)
                                    .setLargeIcon(bitmap)
                                    .setSmallIcon(R.drawable.condor)
                                    .setContentTitle(context.getString(R.string.app_name))
                                    .setContentText(description)
                                    .setLights(Color.RED, 1000, 1000)
                                    .setVibrate(new long[]{0, 400, 250, 400})
                                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                                    .setChannelId("my_channel_01");

                            Pushy.setNotificationChannel(builder, context);

                            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                                NotificationChannel channel1 = new NotificationChannel("my_channel_01", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
                                notificationManager.createNotificationChannel(channel1);
                            }

//        Show notification to user
                            notificationManager.notify(1, builder.build());
                        }
                    }

                } else if (language.equalsIgnoreCase("arabic")) {

                    // Same steps again with ar_ keys, except that the no-image notification below
                    // shows the title extra as its content title instead of the app name.
                    if (intent.hasExtra("ar_title") && intent.getStringExtra("ar_title") != null) {
                        title = intent.getStringExtra("ar_title");
                    }
                    if (intent.hasExtra("ar_last_transaction") && intent.getStringExtra("ar_last_transaction") != null) {
                        last_transaction = intent.getStringExtra("ar_last_transaction");
                    }

                    if (intent.hasExtra("ar_description") && intent.getStringExtra("ar_description") != null) {
                        description = intent.getStringExtra("ar_description");
                        amount = intent.getStringExtra("amount");
                        last_transaction = intent.getExtras().getString("ar_last_transaction", last_transaction);

                        EventBus.getDefault().post(new CheckBalanceResponseBean());
                        PreferenceUtil preferenceUtil = new PreferenceUtil(context);
                        preferenceUtil.save("lastTransactionPwd", last_transaction);
                        if (preferenceUtil.getStringValue("current_balance").equalsIgnoreCase("")) {
                            preferenceUtil.save("current_balance", "0");
                        }
                        if (preferenceUtil.getStringValue("registration_balance").equalsIgnoreCase("")) {
                            preferenceUtil.save("registration_balance", "0");
                        }
                        float balanceValue = Float.parseFloat(preferenceUtil.getStringValue("current_balance"));
                        float registration = Float.parseFloat(preferenceUtil.getStringValue("registration_balance"));
                        float calculateBalanceValue = balanceValue + registration;

                        if (Dashboard.mCreditTransferFrom != null) {
                            Dashboard.mCreditTransferFrom.setText("" + last_transaction);
                        }
                        if (Dashboard.mBalance != null) {
                            if (Utility.getUserLanguage(preferenceUtil, context).equalsIgnoreCase("arabic")) {
                                Dashboard.mBalance.setText(context.getResources().getString(R.string.currency_sign) + calculateBalanceValue);
                            } else {
                                Dashboard.mBalance.setText(calculateBalanceValue + " " + context.getResources().getString(R.string.currency_sign));
                            }
                        }
                        preferenceUtil.save("current_balance", "" + balanceValue);
                        if (intent.hasExtra("imageurl") && intent.getStringExtra("imageurl") != null) {
                            imageURL = intent.getStringExtra("imageurl");

                            PushReceiver.BitmapImage mBitmapImage = new PushReceiver.BitmapImage(imageURL, context);
                            mBitmapImage.execute();


                        } else {

                            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                                    .setAutoCancel(true)
                                    .setLargeIcon(bitmap)
                                    .setSmallIcon(R.drawable.condor)
                                    .setContentTitle(title)
                                    .setContentText(description)
                                    .setLights(Color.RED, 1000, 1000)
                                    .setVibrate(new long[]{0, 400, 250, 400})
                                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                                    .setChannelId("my_channel_01");

                            Pushy.setNotificationChannel(builder, context);

                            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                                NotificationChannel channel1 = new NotificationChannel("my_channel_01", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
                                notificationManager.createNotificationChannel(channel1);
                            }

//        Show notification to user
                            notificationManager.notify(1, builder.build());
                        }
                    }
                }
            }


        }
    }

    /**
     * doInBackground downloads the image, and onPostExecute posts a big-picture notification on
     * the main thread. execute() is called with no arguments, so the Bitmap parameters are never
     * read.
     */
    public class BitmapImage extends AsyncTask<Bitmap, Void, Bitmap> {
        String imageUrl;
        Context mContext;
        // Created during onReceive: the broadcast stays open until the notification is posted.
        final PendingResult pendingResult = goAsync();

        /**
         * Holds the URL and context for the background download. The outer receiver's fields
         * supply the notification text.
         */
        public BitmapImage(String imageUrl, Context mContext) {

            this.imageUrl = imageUrl;
            this.mContext = mContext;
        }

        /**
         * Opens a connection to imageUrl, decodes the response body with BitmapFactory, returns
         * the bitmap and also stores it in the outer bitmap field. Any failure, such as a
         * malformed URL, a network error or an I/O error, is printed and returns null.
         * decodeStream itself yields null for data it cannot decode. finally disconnects in every
         * case.
         */
        @Override
        protected Bitmap doInBackground(Bitmap... bitmaps) {

            HttpURLConnection connection = null;
            try {
                URL url = new URL(imageUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(input);
                input.close();

            } catch (Exception mException) {
                mException.printStackTrace();
                return null;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {

            // A failed download arrives here as null and still posts a notification, just without
            // a picture.
            bitmap = result;

            // A balance push carries no advertisement URL: its notification opens nothing, as the
            // one without an image.
            Intent resultIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(advertisementsUrl));
            PendingIntent pIntent = TextUtils.isEmpty(advertisementsUrl) ? null : PendingIntent.getActivity(context, 0, resultIntent, 0);

            // The content title is always the app name here, even for balance pushes.
            Notification notification = new NotificationCompat.Builder(context)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.app_icon_new)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(description)
                    .setLights(Color.RED, 1000, 1000)
                    .setVibrate(new long[]{0, 400, 250, 400})
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap))
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setContentIntent(pIntent)
                    .setChannelId("my_channel_01")
                    .build();
            Pushy.setNotificationChannel(notification, context);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationChannel channel1 = new NotificationChannel("my_channel_01", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel1);
            }

//        Show notification to user
            notificationManager.notify(generateRandomNumber(), notification);
            // Ends the hold that goAsync took at construction. It runs after notify, so the
            // broadcast stays open until the notification is posted.
            pendingResult.finish();

        }

    }

    /**
     * Returns an id from 10000 to 29999: nextInt(2)+1 picks 1 or 2, which is multiplied by 10000
     * and added to 0..9999. For example, draws of 1 and 437 give 2*10000+437 = 20437. Seeding with
     * the current time means calls in the same millisecond get the same id, and their
     * notifications replace each other. The range never reaches the fixed id 1.
     */
    public int generateRandomNumber() {
        Random randomGenerator = new Random(System.currentTimeMillis());
        return (randomGenerator.nextInt(2) + 1) * 10000 + randomGenerator.nextInt(10000);

    }
}
