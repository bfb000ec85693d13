/*
 * Owns the version-4 whispers database, which holds whisper, favorite, flagged and reply tables. A
 * whisper row belongs to a feed through feedId, or to no feed when feedId is null, so one wid can
 * have a row in several feeds. Liked state is read from FavoriteWhisper rows and laid over loaded
 * objects by applyLikedState. Likes write me2Count back to the whisper or reply table and upsert
 * the favorite row. Replies are linked by masterWid and are deleted with their feed, or when
 * trimming removes the last copy of their master.
 */
package sh.whisper.whipser.feed.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.DatabaseCompartment;

import sh.whisper.whipser.feed.model.BaseWhisper;
import sh.whisper.whipser.feed.model.FavoriteWhisper;
import sh.whisper.whipser.feed.model.FlaggedWhisper;
import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.model.Whisper;

import unnamed.CupboardUtils;
import unnamed.DatabaseHolder;
import unnamed.Logger;

public class WhispersStore extends DatabaseHolder {

    @Override protected String getDatabaseName() {
        return "whispers.db";
    }

    @Override protected int getVersion() {
        return 4;
    }

    @Override protected void registerEntities(Cupboard cupboard) {
        cupboard.register(Whisper.class);
        cupboard.register(FavoriteWhisper.class);
        cupboard.register(FlaggedWhisper.class);
        cupboard.register(Reply.class);
    }

    /**
     * Every statement uses IF NOT EXISTS, so this can run on both create and upgrade without
     * failing on indexes that already exist. getVersion returns 4 here, so both version blocks
     * run.
     */
    private void createIndexes(SQLiteDatabase db) {

        int version = getVersion();

        if (version >= 1) {
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS favorite_whisper_wid ON " + getCupboard().getTable(FavoriteWhisper.class) + " (wid)");
            db.execSQL("CREATE INDEX IF NOT EXISTS whisper_wid ON " + getCupboard().getTable(Whisper.class) + " (wid)");
            db.execSQL("CREATE INDEX IF NOT EXISTS whisper_feedId ON " + getCupboard().getTable(Whisper.class) + " (feedId)");
            db.execSQL("CREATE INDEX IF NOT EXISTS reply_wid ON '" + getCupboard().getTable(Reply.class) + "' (wid)");
        }

        if (version >= 3) {
            db.execSQL("CREATE INDEX IF NOT EXISTS favorite_whisper_heart_type ON " + getCupboard().getTable(FavoriteWhisper.class) + " (heartType)");
        }
    }

    @Override protected void onCreate(SQLiteDatabase db) {
        super.onCreate(db);
        createIndexes(db);
    }

    @Override protected void onUpgrade(SQLiteDatabase db) {
        super.onUpgrade(db);
        // Running the index creation again on upgrade gives databases made at older versions the
        // indexes added later, such as the heartType one.
        createIndexes(db);
    }

    public List<Whisper> listByFeedId(String feedId) {
        // Returns the feed's rows in descending sort order, with liked state taken from the
        // favorites table.
        return applyLikedState(
            getCompartment().query(Whisper.class)
                .withSelection("feedId = ?", feedId)
                .orderBy("sort desc")
                .list()
        );
    }

    public void replaceFeedWhispers(String feedId, List<Whisper> whispers) {
        SaveWhispersTask task = new SaveWhispersTask(this, whispers, feedId);
        CupboardUtils.runInTransaction(getWritableDatabase(), task);
    }

    public void deleteByFeedId(String feedId) {
        // The wids are read before the delete, because afterwards the feed's rows can no longer be
        // found to drive the reply cleanup.
        List<String> wids = CupboardUtils.readStrings(
            getCompartment().query(Whisper.class)
                .withSelection("feedId = ?", feedId)
                .withProjection("wid").getCursor()
        );

        getCompartment().delete(Whisper.class, "feedId = ?", feedId);
        // Removes replies for every wid that was in this feed, whether or not the wid also has a
        // row in another feed.
        CupboardUtils.deleteWhereIn(getCompartment(), Reply.class, "masterWid", wids);
    }

    public void saveWhisper(Whisper whisper) {
        saveWhisperTrimming(whisper, false);
    }

    public void saveWhisperTrimming(Whisper whisper, boolean trim) {
        if (trim) {
            // Trimming runs before the save, so the whisper being saved is not one of the rows it
            // removes.
            trimOldWhispers();
        }

        String wid = whisper.getWid();
        String feedId = whisper.getFeedId();

        DatabaseCompartment compartment = getCompartment();
        DatabaseCompartment.QueryBuilder<Whisper> query = compartment.query(Whisper.class).withSelection("wid = ?", wid);

        Whisper existing;
        // A null feedId needs "is null", because "= ?" never matches NULL in SQL.
        if (feedId != null) {
            existing = query.withSelection("wid = ? and feedId = ?", wid, feedId).get();
        } else {
            existing = query.withSelection("wid = ? and feedId is null", wid).get();
        }

        // updatedAt is the age that trimOldWhispers sorts on, so every save counts as fresh.
        whisper.setUpdatedAt(new Date());
        if (existing != null) {
            // Reusing the matched row's id makes put update that row instead of inserting a second
            // copy for the same wid and feed.
            whisper.setId(existing.getId());
        }

        compartment.put(whisper);

        // Copies the counts to every row with this wid, so the same whisper shows the same counts
        // in every feed.
        updateCounts(whisper);
    }

    private void updateCounts(Whisper whisper) {

        String wid = whisper.getWid();

        ContentValues values = new ContentValues();
        values.put("repliesCount", whisper.getRepliesCount());
        values.put("me2Count", whisper.getMe2Count());
        values.put("shareCount", whisper.getShareCount());

        getCompartment().update(Whisper.class, values, "wid = ?", wid);
    }

    public Whisper findByWid(String wid) {
        return getCompartment().query(Whisper.class).withSelection("wid = ?", wid).get();
    }

    /**
     * Looks up all wids in one batched query, then sets liked only on whispers that have a
     * favorite row. Others keep their current value. It mutates the objects and returns the same
     * list.
     */
    public <T extends BaseWhisper> List<T> applyLikedState(List<T> whispers) {

        HashMap<String, Boolean> map = findLikedMap(extractWids(whispers));

        for (T whisper : whispers) {
            if (map.containsKey(whisper.getWid())) {
                ((BaseWhisper) whisper).setLiked(map.get(whisper.getWid()));
            }
        }

        return whispers;
    }

    /**
     * Single-object form of applyLikedState. A null whisper is returned unchanged.
     */
    public Whisper applyLikedStateTo(Whisper whispers) {
        if (whispers != null) {
            String wid = whispers.getWid();
            HashMap<String, Boolean> map = findLikedMap(wid);
            if (map.containsKey(wid)) {
                ((BaseWhisper) whispers).setLiked(map.get(wid));
            }
        }

        return whispers;
    }

    private String[] extractWids(List<? extends BaseWhisper> whispers) {

        String[] result = new String[whispers.size()];
        for (int i = 0; i < result.length; i++) {
            BaseWhisper whisper = whispers.get(i);
            result[i] = whisper.getWid();
        }

        return result;
    }

    /**
     * Maps each wid that has a FavoriteWhisper row to its liked flag. Wids without a row are
     * absent from the map.
     */
    private HashMap<String, Boolean> findLikedMap(String... wids) {

        HashMap<String, Boolean> map = new HashMap<String, Boolean>();

        DatabaseCompartment.QueryBuilder<FavoriteWhisper> query = getCompartment().query(FavoriteWhisper.class);
        List<FavoriteWhisper> items = CupboardUtils.queryWhereIn(query, "wid", Arrays.asList(wids));

        for (FavoriteWhisper whisper : items) {
            map.put(whisper.getWid(), whisper.isLiked());
        }
        return map;
    }

    public void trimOldWhispers() {

        // Counts only feedless whispers, since rows that belong to a feed are not trimmed here.
        Cursor c = getCompartment().query(Whisper.class).withProjection("count(*) as count").withSelection("feedId is null").getCursor();

        c.moveToFirst();
        long totalCount = c.getLong(0);

        c.close();

        // Once there are more than 100, the oldest are removed so that 50 remain. For example, 130
        // rows give allowedCount 80, the number deleted.
        if (totalCount > 100) {
            int allowedCount = (int) (totalCount - 50);
            if (allowedCount > 0) {

                List<String> wids = CupboardUtils.readStrings(
                    getCompartment()
                        .query(Whisper.class)
                        .withSelection("feedId is null")
                        .withProjection("wid")
                        .orderBy("updatedAt asc")
                        .limit(allowedCount)
                        .getCursor()
                );

                List<String> orphanedWids = new ArrayList<String>();
                for (String wid : wids) {
                    // Deletes only the feedless copy. findByWid then shows whether another feed
                    // still holds this wid.
                    getCompartment().delete(Whisper.class, "wid = ? and feedId is null", wid);
                    if (findByWid(wid) == null) {
                        orphanedWids.add(wid);
                    }
                }
                // Replies are removed once no copy of their master whisper remains in any feed.
                if (!orphanedWids.isEmpty()) {
                    CupboardUtils.deleteWhereIn(getCompartment(), Reply.class, "masterWid", orphanedWids);
                }
            }
        }
    }

    /**
     * Writes me2Count to the table of the whisper's runtime class, then updates the matching
     * favorite row or inserts one.
     */
    private void saveMeToo(BaseWhisper whisper) {

        int meCount = whisper.getMe2Count();
        String wid = whisper.getWid();

        DatabaseCompartment compartment = getCompartment();

        // Update Whisper / Reply table

        ContentValues values = new ContentValues();
        values.put("me2Count", meCount);
        compartment.update(whisper.getClass(), values, "wid = ?", wid);

        // Update My Hearts table

        String type = whisper.getClass().getSimpleName().toString();
        FavoriteWhisper favoriteWhisper = compartment.query(FavoriteWhisper.class).withSelection("wid = ? and heartType = ?", wid, type).get();
        boolean liked = whisper.isLiked();

        if (favoriteWhisper != null) {

            ContentValues updateValues = new ContentValues();
            updateValues.put("liked", liked);
            updateValues.put("heartType", type);
            // Updates by wid alone. The unique wid index allows at most one favorite row per wid.
            compartment.update(FavoriteWhisper.class, updateValues, "wid = ?", wid);

        } else {
            try {
                // If a favorite row exists for this wid under another heartType, the lookup above
                // finds nothing and this insert breaks the unique wid index. The SQLException is
                // logged and the like is not recorded in favorites.
                compartment.put(new FavoriteWhisper(wid, liked, type));
            } catch (SQLException e) {
                Logger.verboseWithError(WhispersStore.class.getName(), "flag", e);
            }
        }
    }

    private void markLiked(BaseWhisper whisper) {
        whisper.setLiked(true);
        whisper.setMe2Count(whisper.getMe2Count() + 1);
        saveMeToo(whisper);
    }

    private void markUnliked(BaseWhisper whisper) {
        whisper.setLiked(false);
        // The count is clamped at zero, so unliking at 0 keeps it at 0.
        whisper.setMe2Count(Math.max(whisper.getMe2Count() - 1, 0));
        saveMeToo(whisper);
    }

    public void applyLike(BaseWhisper whisper, boolean liked) {
        if (liked) {
            markLiked(whisper);
        } else {
            markUnliked(whisper);
        }
    }

    public void deleteRepliesFor(String masterWid) {
        getCompartment().delete(Reply.class, "masterWid = ?", masterWid);
    }

    public void replaceReplies(List<Reply> items) {
        // All replies are written in one transaction.
        CupboardUtils.runInTransaction(getWritableDatabase(), new ReplaceRepliesTask(this, items));
    }

    public List<Reply> listRepliesFor(String masterWid) {
        // Replies come oldest first, with liked state laid over them.
        return applyLikedState(getCompartment().query(Reply.class).withSelection("masterWid = ?", masterWid).orderBy("ts asc").list());
    }

    public void saveReply(Reply reply) {
        getCompartment().put(reply);
    }
}
