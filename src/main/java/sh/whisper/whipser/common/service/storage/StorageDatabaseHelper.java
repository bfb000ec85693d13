/*
 * Registers Entry with cupboard when the class loads. SQLiteOpenHelper then chooses between
 * creating the tables on a new database and upgrading them when the stored version is older.
 */
package sh.whisper.whipser.common.service.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import sh.whisper.whipser.common.service.storage.model.Entry;

import static nl.qbusict.cupboard.CupboardFactory.cupboard;

/**
 * Opens the key-value storage database; its one table holds the {@link Entry} rows.
 */
class StorageDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "storage.db";
    private static final int DATABASE_VERSION = 1;

    static {
        // Registration must come before createTables and upgradeTables, which work on registered
        // entities. The static block runs before any helper exists.
        cupboard().register(Entry.class);
    }

    StorageDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        cupboard().withDatabase(db).createTables();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        cupboard().withDatabase(db).upgradeTables();
    }
}
