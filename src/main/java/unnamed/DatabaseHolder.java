/*
 * Base for a SQLite database whose tables are managed by Cupboard. Subclasses supply the name, the
 * version and the entity registrations. The database and the Cupboard instance are each created
 * lazily, with a second check under a lock on the holder, and getCompartment pairs them for
 * queries.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.CupboardBuilder;
import nl.qbusict.cupboard.DatabaseCompartment;

import sh.whisper.whipser.WApplication;

public abstract class DatabaseHolder {
    private SQLiteDatabase database;
    private Cupboard cupboard;

    protected void onCreate(SQLiteDatabase db) {

    }

    protected void onUpgrade(SQLiteDatabase db) {

    }

    protected abstract String getDatabaseName();

    protected abstract int getVersion();

    protected SQLiteDatabase getWritableDatabase() {
        if (database == null) {
            synchronized (this) {
                if (database == null) {
                    // Opening the database can run the helper's onCreate or onUpgrade, which call
                    // getCupboard on this thread; Java monitors are reentrant, so entering the
                    // same lock again there does not block.
                    DatabaseOpenHelper helper = new DatabaseOpenHelper(this, WApplication.getInstance(), getDatabaseName(), getVersion());
                    database = helper.getWritableDatabase();
                }
            }
        }
        return database;
    }

    private CupboardBuilder createCupboardBuilder() {
        return new CupboardBuilder().useAnnotations().registerEntityConverterFactory(new CupboardConverterFactory(this));
    }

    protected Cupboard getCupboard() {
        if (cupboard == null) {
            synchronized (this) {
                if (cupboard == null) {
                    cupboard = createCupboardBuilder().build();
                    // Subclasses register their entity classes here, so Cupboard's createTables
                    // and upgradeTables know which tables to handle.
                    registerEntities(cupboard);
                }
            }
        }
        return cupboard;
    }

    protected abstract void registerEntities(Cupboard cupboard);

    public DatabaseCompartment getCompartment() {
        return getCupboard().withDatabase(getWritableDatabase());
    }

    public void close() {
        if (database != null) {
            database.close();
        }
    }
}
