/*
 * SQLiteOpenHelper that lets Cupboard create or upgrade the tables for the owner's registered
 * entities, then passes the database to the owner's own onCreate or onUpgrade hook; the version
 * numbers are not passed on.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DatabaseOpenHelper extends SQLiteOpenHelper {

    final DatabaseHolder owner;

    DatabaseOpenHelper(DatabaseHolder owner, Context context, String name, int version) {
        super(context, name, null, version);
        this.owner = owner;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        owner.getCupboard().withDatabase(db).createTables();
        owner.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        owner.getCupboard().withDatabase(db).upgradeTables();
        owner.onUpgrade(db);
    }
}
