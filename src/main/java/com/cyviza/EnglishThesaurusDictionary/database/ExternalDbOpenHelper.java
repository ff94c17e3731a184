/*
 * Gives the whole process one handle to a prebuilt SQLite dictionary that ships in the app's
 * assets. getInstance builds the singleton from the application context. Its private constructor
 * sets DB_PATH and then calls openDataBase. On its first call, openDataBase copies the asset into
 * the databases folder if the file is missing (createDataBase, checkDataBase, copyDataBase), then
 * opens it read-write and caches it in database. Later openDataBase and getDb calls return that
 * same cached handle. onCreate and onUpgrade do nothing because the schema comes from the copied
 * file.
 */
package com.cyviza.EnglishThesaurusDictionary.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ExternalDbOpenHelper extends SQLiteOpenHelper {

    // The Android's default system path of your application database.
    public static String DB_PATH;
    /**
     * Serves both as the asset file name and as the name of the file on the device.
     */
    public static final String DB_NAME = "eng_dict.sqlite3";
    public static final int DB_VERSION = 1;
    String myPath, outFileName;
    public Context context;
    private static ExternalDbOpenHelper sInstance;
    /**
     * The application context is stored, so the singleton never holds on to an Activity.
     */
    public static ExternalDbOpenHelper getInstance(Context context) {
        if (sInstance == null)
            sInstance = new ExternalDbOpenHelper(
                    context.getApplicationContext(), DB_NAME);
        return sInstance;
    }
    /**
     * After construction checkDB and database point to the same object, because openDataBase
     * caches and returns one handle.
     */
    public SQLiteDatabase checkDB;
    public SQLiteDatabase database;
    public SQLiteDatabase getDb() {
        return database;
    }


    private ExternalDbOpenHelper(Context context, String name) {
        super(context, name, null, DB_VERSION);
        this.context = context;
        // From API 28 on, DB_PATH is the full file path. Before that it is the databases directory
        // with a trailing separator, so the code before API 28 appends DB_NAME, as in
        // "//data//data//<package>//databases//" + "eng_dict.sqlite3".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final File databaseFile = context.getDatabasePath(DB_NAME);

            DB_PATH = databaseFile.getPath();
        }
        else
        {
            DB_PATH = String.format("//data//data//%s//databases//", context.getPackageName());
        }
        checkDB = openDataBase();
        // Turns off write-ahead logging on the opened handle, so changes go into the main database
        // file and not a separate -wal file.
        checkDB.disableWriteAheadLogging();

    }

    /**
     * DB_PATH is set only by the private constructor, so this constructor logs whatever a previous
     * getInstance call left there.
     */
    public ExternalDbOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        Log.i("DB-Path", DB_PATH);

    }

    /**
     * Empty because every table comes from the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Creates a empty database on the system and rewrites it with your own database.
     */
    public void createDataBase() {
        boolean dbExist = checkDataBase();
        if (!dbExist) {
            // getReadableDatabase creates an empty file at the helper's path, which copyDataBase
            // then overwrites. The overridden close runs while database is still null during
            // construction, so it closes only the helper's own connection.
            this.getReadableDatabase();
            this.close();
            try {
                copyDataBase();
            } catch (IOException e) {
                Log.e(this.getClass().toString(), "Copying error");
                // The IOException becomes an unchecked Error, so a failed copy stops the caller
                // instead of leaving an empty database open.
                throw new Error("Error copying database!");
            }
        } else {
            Log.i(this.getClass().toString(), "Database already exists");
        }
    }

    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {


        // Existence is checked at context.getDatabasePath(DB_NAME), independent of DB_PATH.
        final File databaseFile = context.getDatabasePath(DB_NAME);

        Log.d("DBPATH",  "DB Path is " + databaseFile.getPath());
        if(databaseFile.exists()) {
            return true;
        }

        // The parent directory is created so that the FileOutputStream in copyDataBase can open
        // its file.
        File parent = databaseFile.getParentFile();

        if(!parent.exists()) {
            parent.mkdirs();
        }

        return false;

    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring byte stream.
     * */
    private void copyDataBase() throws IOException {
        InputStream mInput = context.getAssets().open(DB_NAME);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            outFileName = DB_PATH ;
        }
        else
        {
            outFileName = DB_PATH + DB_NAME;
        }
        OutputStream mOutput = new FileOutputStream(outFileName);
        // Bytes are copied in 1024-byte chunks until read returns -1 at the end of the asset.
        byte[] mBuffer = new byte[1024];
        int mLength;
        while ((mLength = mInput.read(mBuffer))>0) {
            mOutput.write(mBuffer, 0, mLength);
        }
        mOutput.close();
        mInput.close();
    }

    public SQLiteDatabase openDataBase() throws SQLException {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            myPath = DB_PATH ;
        }
        else
        {
            myPath = DB_PATH + DB_NAME;
        }
        // The file is copied and opened only on the first call; every later call returns the
        // cached handle.
        if (database == null) {
            createDataBase();
            database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        }
        return database;
    }

    @Override
    public synchronized void close() {
        // The cached handle is closed first, then the helper's own connection through
        // super.close().
        if (database != null) database.close();
        super.close();
    }
}
