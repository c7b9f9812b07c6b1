/*
 * Keeps one SQLite table of user details and serves it through the content resolver at a single
 * table URI. Every operation first passes checkUri, then works on the table through a lazily
 * opened helper. Each write notifies observers of that URI, so cursors from query learn of
 * changes. No column is unique, so several rows can exist, and an update by userId changes all of
 * them.
 */
package com.pelsatix.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Local store of the signed-in user's details, behind content://dz.condor.Pelsatix/signUpDetails.
 * Utility.saveUserDetailsinDB writes the row, TokenUpdateReciever updates authToken and
 * tokenExpiryTime by userId, and deleteDbData empties it at logout.
 */
public class DatabaseContentProvider extends ContentProvider {

    public static final String AUTHORITY = "dz.condor.Pelsatix";
    public static final String TABLE_SIGN_UP_DETAILS = "signUpDetails";
    /**
     * Only this table URI is registered; a URI with a row id appended, as returned by insert,
     * fails checkUri.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_SIGN_UP_DETAILS);

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_USER_ID = "userId";
    public static final String COLUMN_AUTH_TOKEN = "authToken";
    public static final String COLUMN_TOKEN_EXPIRY_TIME = "tokenExpiryTime";
    public static final String COLUMN_FIRST_NAME = "firstName";
    public static final String COLUMN_LAST_NAME = "lastName";
    public static final String COLUMN_EMAIL = "email";
    public static final String COLUMN_PHONE = "phone";
    public static final String COLUMN_IMAGE_URL = "imageUrl";

    private static final String DATABASE_NAME = "pelsatix.db";
    private static final int DATABASE_VERSION = 1;
    private static final int SIGN_UP_DETAILS = 1;

    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URI_MATCHER.addURI(AUTHORITY, TABLE_SIGN_UP_DETAILS, SIGN_UP_DETAILS);
    }

    /**
     * Set in onCreate, which Android runs before any query or write reaches the provider.
     */
    private DatabaseHelper mDatabaseHelper;

    /**
     * Deletes every row of the provider; called at logout.
     */
    public static void deleteDbData(Context context) {
        // Passes no selection, so the delete below clears the whole table and notifies observers;
        // the returned count is dropped.
        context.getContentResolver().delete(CONTENT_URI, null, null);
    }

    @Override
    public boolean onCreate() {
        // The database is not opened here; SQLiteOpenHelper creates or opens it on the first
        // getReadableDatabase or getWritableDatabase call.
        mDatabaseHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        checkUri(uri);
        SQLiteDatabase db = mDatabaseHelper.getReadableDatabase();
        Cursor cursor = db.query(TABLE_SIGN_UP_DETAILS, projection, selection, selectionArgs, null, null, sortOrder);
        // Registers the cursor for this URI, so the notifyChange calls in insert, delete and
        // update tell it the data changed.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        checkUri(uri);
        // Always the directory type, since the matcher knows no single-row URI.
        return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + TABLE_SIGN_UP_DETAILS;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        checkUri(uri);
        long id = mDatabaseHelper.getWritableDatabase().insert(TABLE_SIGN_UP_DETAILS, null, values);
        // SQLite's insert returns -1 on failure; null is then returned and no observer is told.
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        // Appends the new row id: id 3 gives CONTENT_URI followed by /3.
        return Uri.withAppendedPath(CONTENT_URI, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        checkUri(uri);
        // A null selection removes all rows; SQLite reports their count only with a WHERE clause.
        int count = mDatabaseHelper.getWritableDatabase().delete(TABLE_SIGN_UP_DETAILS,
                selection == null ? "1" : selection, selectionArgs);
        // Observers are notified even when no row was removed.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        checkUri(uri);
        // A null selection updates every row; with a userId selection, every row carrying that id
        // changes.
        int count = mDatabaseHelper.getWritableDatabase().update(TABLE_SIGN_UP_DETAILS, values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * Throws IllegalArgumentException for every URI except the table URI, before any database
     * work.
     */
    private static void checkUri(Uri uri) {
        if (URI_MATCHER.match(uri) != SIGN_UP_DETAILS) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // AUTOINCREMENT keeps _id values from being reused after rows are deleted.
            db.execSQL("CREATE TABLE " + TABLE_SIGN_UP_DETAILS + " ("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COLUMN_USER_ID + " TEXT, "
                    + COLUMN_AUTH_TOKEN + " TEXT, "
                    + COLUMN_TOKEN_EXPIRY_TIME + " TEXT, "
                    + COLUMN_FIRST_NAME + " TEXT, "
                    + COLUMN_LAST_NAME + " TEXT, "
                    + COLUMN_EMAIL + " TEXT, "
                    + COLUMN_PHONE + " TEXT, "
                    + COLUMN_IMAGE_URL + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Dropping the table loses all stored rows; this runs only when DATABASE_VERSION is
            // raised above the stored version.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SIGN_UP_DETAILS);
            onCreate(db);
        }
    }
}
