/*
 * A contacts provider kept in an in-memory SQLite database, which Phone.contacts installs under
 * the contacts authority. Inserts go to two plain tables, raw_contacts and data. Reads go through
 * two views that derive contacts and phones from those tables, so rows written with the
 * RawContacts and Data uris show up when the app queries the Contacts or Phone uris. The uri path
 * alone picks the table or view.
 */
package com.pelsatix;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

/**
 * The phone's address book as the contacts provider (ContactsContract) serves it, in memory: raw
 * contacts with their name and phone-number data rows, read as contacts and as phones.
 */
public class PhoneContacts extends ContentProvider {

    /**
     * Created in onCreate, which runs when the provider is set up, before any query or insert.
     */
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so every setup starts empty.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, account_type TEXT, account_name TEXT)");
        // data1 holds the name or the number, depending on mimetype.
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, mimetype TEXT, data1 TEXT, data2 TEXT)");
        // %s is filled with the outer query's raw contact id column. The result is data1 of that
        // contact's name row, or null when it has none.
        String name = "(SELECT n.data1 FROM data n WHERE n.raw_contact_id = %s AND n.mimetype = '"
                + StructuredName.CONTENT_ITEM_TYPE + "') AS display_name";
        // has_phone_number is 1 when any phone data row exists for the raw contact, else 0. Each
        // raw contact is one contact.
        db.execSQL("CREATE VIEW contacts AS SELECT r._id AS _id, " + String.format(name, "r._id")
                + ", EXISTS (SELECT 1 FROM data p WHERE p.raw_contact_id = r._id AND p.mimetype = '"
                + Phone.CONTENT_ITEM_TYPE + "') AS has_phone_number FROM raw_contacts r");
        // contact_id is the raw contact id, matching the contacts view's _id.
        db.execSQL("CREATE VIEW phones AS SELECT d._id AS _id, d.raw_contact_id AS contact_id, "
                + String.format(name, "d.raw_contact_id") + ", d.data1 AS data1, d.data2 AS data2 FROM data d"
                + " WHERE d.mimetype = '" + Phone.CONTENT_ITEM_TYPE + "'");
        return true;
    }

    /** contacts, data/phones, raw_contacts or data. */
    private static String table(Uri uri) {
        // Drops the leading slash: the Phone content uri's path data/phones maps to the view, and
        // any other path is used as the table name.
        String path = uri.getPath().substring(1);
        return path.equals("data/phones") ? "phones" : path;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Projection, selection and order pass straight to SQLite, so columns must be named as the
        // views name them, such as display_name or data1.
        return db.query(table(uri), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The new row id is appended to the request uri; a first raw contact gives
        // .../raw_contacts/1. The nullColumnHack _id lets an empty ContentValues still insert a
        // row.
        return ContentUris.withAppendedId(uri, db.insert(table(uri), "_id", values));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
