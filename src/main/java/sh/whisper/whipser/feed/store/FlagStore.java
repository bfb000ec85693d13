/*
 * Keeps a local SQLite database of flag rows keyed by wid, with the table registered through
 * Cupboard and opened through DatabaseHolder. On creation it adds a unique index on wid and a
 * plain index on ts. The unique index is what lets saveOrFind detect a wid that is already stored:
 * the insert fails, and the existing row is read instead. findExistingWids answers, in batches,
 * which of many wids are already stored, and deleteOlderThan prunes rows by timestamp.
 */
package sh.whisper.whipser.feed.store;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nl.qbusict.cupboard.Cupboard;

import sh.whisper.whipser.feed.model.Flag;

import unnamed.CollectionUtils;
import unnamed.DatabaseHolder;
import unnamed.IoUtils;

public class FlagStore extends DatabaseHolder {

    @Override protected String getDatabaseName() {
        return "flags.db";
    }

    @Override protected int getVersion() {
        return 1;
    }

    @Override protected void onCreate(SQLiteDatabase db) {
        super.onCreate(db);

        String table = getCupboard().getTable(Flag.class);
        // With this index, a second insert for the same wid raises a SQLException, and saveOrFind
        // relies on that.
        db.execSQL("CREATE UNIQUE INDEX uniq_wid ON " + table + " (wid)");
        db.execSQL("CREATE INDEX idx_ts ON " + table + " (ts)");
    }

    @Override protected void registerEntities(Cupboard theCupboard) {
        theCupboard.register(Flag.class);
    }

    public Set<String> findExistingWids(Collection<String> wids) {

        HashSet<String> result = new HashSet<String>();

        // Empty input returns an empty set without touching the database.
        if (!wids.isEmpty()) {
            // Splits the wids into batches of 100 so each IN list stays under SQLite's
            // bound-parameter limit, for example 250 wids become three queries of 100, 100 and 50.
            List<List<String>> partitions = CollectionUtils.partition(CollectionUtils.toList(wids), 100);
            for (List<String> partition : partitions) {
                // Builds one placeholder per wid, so a batch of 3 gives "?,?,?".
                String placeholders = CollectionUtils.join(CollectionUtils.repeat("?", partition.size()), ",");
                String selection = "wid IN (" + placeholders + ")";
                Cursor c = getCompartment().query(Flag.class)
                    .withProjection("wid")
                    .withSelection(selection, partition.toArray(new String[partition.size()]))
                    .getCursor();

                try {
                    while (c.moveToNext()) {
                        result.add(c.getString(0));
                    }
                } finally {
                    // Closing in finally releases the cursor even when reading a row throws.
                    IoUtils.closeCursor(c);
                }
            }
        }

        return result;
    }

    public Flag findByWid(String wid) {
        return getCompartment().query(Flag.class).withSelection("wid = ?", wid).get();
    }

    /**
     * Tries to insert a new flag. If the insert throws, it returns the stored row for that wid, so
     * the posCount passed in is dropped for a duplicate.
     */
    public Flag saveOrFind(String wid, int posCount) {
        Flag obj = new Flag(wid, posCount);
        try {
            getCompartment().put(obj);
        } catch (SQLException e) {
            obj = findByWid(wid);
        }
        return obj;
    }

    public void deleteOlderThan(long time) {
        // The comparison is inclusive, so rows whose ts equals time are deleted too.
        getCompartment().delete(Flag.class, "ts <= ?", String.valueOf(time));
    }
}
