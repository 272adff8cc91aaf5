/*
 * Ships a prebuilt SQLite file in the app assets, copies it into the app's databases folder and
 * opens it directly by path. createDataBase copies when the file is missing or when the dbversion1
 * preference is not yet true, and copyDataBase sets that flag after a complete copy. The helper
 * must be constructed before openDataBase, because the constructor fills in the static dbPath.
 * onCreate and onUpgrade do nothing, since the schema comes from the copied file.
 */
package indian.technolabs.kbc.gujarati;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;

public class DatabaseHelper extends SQLiteOpenHelper {
    private final Context context;
    private static String logTag = "TAG";
    private static String dbPath = "/data/data/YOUR_PACKAGE/databases/";
    private static String dbName = "kbc.sqlite";
    private SQLiteDatabase database;
    private File dbFile;
    public SharedPreferences prefs =null;

    public DatabaseHelper(Context context) {
        super(context, dbName, null, 1);
        // dbPath is static, so it holds the app's databases folder only after a helper has been
        // constructed.
        dbPath = context.getDatabasePath(dbName).getParent() + "/";
        this.context = context;
        prefs = this.context.getSharedPreferences("KBC",Context.MODE_PRIVATE);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Reports only whether a file of that name exists; its contents are not checked.
     */
    private boolean checkDataBase() {
        try {
            dbFile = context.getDatabasePath(dbName);
        } catch (SQLiteException e) {
        }
        return dbFile.exists();
    }

    /**
     * Streams the asset in 1 KB chunks to dbPath + dbName, overwriting any existing file. The flag
     * is written only after the copy finishes, so a copy that throws leaves it unset and the next
     * createDataBase copies again.
     */
    private void copyDataBase() throws IOException {
        InputStream myInput = context.getAssets().open(dbName);
        String outFileName = dbPath + dbName;
        OutputStream myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
        prefs.edit().putBoolean("dbversion1", true).commit();
    }

    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase();
        // While the flag is unset, a copy happens even if a file of that name already exists, for
        // example the empty one getReadableDatabase creates.
        boolean v=prefs.getBoolean("dbversion1", false);
        if (!v) {
            dbExist = false;
        }
        if (!dbExist) {
            // empty created database here, closed again before the asset is copied over it
            this.getReadableDatabase();
            this.close();
            try {
                copyDataBase();
            } catch (IOException e) {
                // The IOException becomes an Error, which callers catching only exceptions will
                // not catch.
                throw new Error("ErrorCopyingDataBase");
            }
        }

    }

    public boolean openDataBase() throws SQLException {
        String myPath = dbPath + dbName;

        // NO_LOCALIZED_COLLATORS opens the file without requiring an android_metadata locale table
        // in it.
        database = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        return database != null;
    }

    @Override
    public synchronized void close() {
        // Closes the database opened by path as well as any database the base helper holds.
        if (database != null)
            database.close();
        super.close();
    }
}
