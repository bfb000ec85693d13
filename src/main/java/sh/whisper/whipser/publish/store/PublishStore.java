/*
 * Keeps the local SQLite records of whisper, heart and flag publications through Cupboard, on top
 * of the DatabaseHolder base class. The three overrides give the base class the database name, the
 * version and the entity classes, and onCreate adds indexes on the columns the queries here filter
 * or sort by. Callers save and fetch rows by _id through the shared compartment. They can also
 * find finished whisper publications, map preview ids back to server wids, and list standalone or
 * reply whisper publications inside a createdAt window.
 */
package sh.whisper.whipser.publish.store;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.DatabaseCompartment;

import sh.whisper.whipser.publish.model.FlagPublication;
import sh.whisper.whipser.publish.model.HeartPublication;
import sh.whisper.whipser.publish.model.WhisperPublication;

import unnamed.DatabaseHolder;
import unnamed.PreviewUtils;

public class PublishStore extends DatabaseHolder {
    @Override
    protected String getDatabaseName() {
        return "publish.db";
    }

    @Override
    protected int getVersion() {
        return 2;
    }

    /**
     * Each entity class must be registered here before getTable or any compartment call can map it
     * to a table.
     */
    @Override
    protected void registerEntities(Cupboard cupboard) {
        cupboard.register(WhisperPublication.class);
        cupboard.register(HeartPublication.class);
        cupboard.register(FlagPublication.class);
    }

    @Override
    protected void onCreate(SQLiteDatabase db) {
        super.onCreate(db);

        // These indexes match the filters used below: step by findPublished, and masterWid and
        // createdAt by queryWhisperPublications.
        String table = getCupboard().getTable(WhisperPublication.class);
        db.execSQL("CREATE INDEX idx_whisperPublication_masterWid ON " + table + "(masterWid)");
        db.execSQL("CREATE INDEX idx_whisperPublication_step ON " + table + "(step)");
        db.execSQL("CREATE INDEX idx_whisperPublication_createdAt ON " + table + "(createdAt)");

        // The heart and flag tables each get the same pair of indexes, on wid and synced.
        table = getCupboard().getTable(HeartPublication.class);
        db.execSQL("CREATE INDEX idx_heartPublication_wid ON " + table + "(wid)");
        db.execSQL("CREATE INDEX idx_heartPublication_synced ON " + table + "(synced)");

        table = getCupboard().getTable(FlagPublication.class);
        db.execSQL("CREATE INDEX idx_flagPublication_wid ON " + table + "(wid)");
        db.execSQL("CREATE INDEX idx_flagPublication_synced ON " + table + "(synced)");
    }

    /**
     * Cupboard's put inserts when _id is null and updates otherwise, and sets _id on the object;
     * the publish callbacks read that _id afterwards.
     */
    public void saveWhisperPublication(WhisperPublication w) {
        getCompartment().put(w);
    }

    public WhisperPublication getWhisperPublication(long id) {
        return getCompartment().get(WhisperPublication.class, id);
    }

    /**
     * Returns every whisper publication whose step is 255, the value that clearPublished treats as
     * done.
     */
    public List<WhisperPublication> findPublished() {
        return getCompartment().query(WhisperPublication.class).withSelection("step = ?", String.valueOf(WhisperPublication.Step.DONE)).list();
    }

    /**
     * Returns whether a row was removed; WhisperPublisher.deletePublication ignores this value.
     */
    public boolean deleteWhisperPublication(long id) {
        return getCompartment().delete(WhisperPublication.class, id);
    }

    /**
     * A preview id names a local row, so it is parsed to an _id and that row's wid is returned, or
     * null when no row matches. Any other string is taken to be a wid already and returned
     * unchanged.
     */
    public String resolveWid(String wid) {
        if (PreviewUtils.isPreviewId(wid)) {
            WhisperPublication w = findWhisperPublication(wid);
            return w != null ? w.wid : null;
        } else {
            return wid;
        }
    }
    /**
     * PreviewUtils.parsePreviewId turns the preview id into a row _id, which is then loaded; the
     * result is null when no row has it.
     */
    public WhisperPublication findWhisperPublication(String previewId) {
        return getWhisperPublication(PreviewUtils.parsePreviewId(previewId));
    }

    public HeartPublication getHeartPublication(Long id) {
        return getCompartment().get(HeartPublication.class, id);
    }

    public void saveHeartPublication(HeartPublication p) {
        getCompartment().put(p);
    }

    public FlagPublication getFlagPublication(Long id) {
        return getCompartment().get(FlagPublication.class, id);
    }

    public void saveFlagPublication(FlagPublication p) {
        getCompartment().put(p);
    }

    /**
     * Builds one selection. A null masterWid picks standalone whispers and a non-null one picks
     * replies, and a null timestamp drops the lower bound. For example, reply false, timestamp 100
     * and prevWeekTimestamp 200 give "masterWid is null and createdAt >= ? and createdAt < ?" with
     * the arguments "100" and "200", a half-open window.
     */
    private List<WhisperPublication> queryWhisperPublications(Long timestamp, Long prevWeekTimestamp, boolean reply) {
        DatabaseCompartment.QueryBuilder<WhisperPublication> builder = getCompartment().query(WhisperPublication.class);
        DatabaseCompartment.QueryBuilder<WhisperPublication> filtered;
        StringBuilder selectionClase = new StringBuilder();

        if (reply) {
            selectionClase.append("masterWid is not null");
        } else {
            selectionClase.append("masterWid is null");
        }
        if (timestamp != null) {
            filtered = builder.withSelection(selectionClase.append(" and createdAt >= ? and createdAt < ?").toString(), String.valueOf(timestamp), String.valueOf(prevWeekTimestamp));
        } else {
            filtered = builder.withSelection(selectionClase.append(" and createdAt < ?").toString(), String.valueOf(prevWeekTimestamp));
        }

        // Rows come back oldest first.
        return filtered.orderBy("createdAt asc").list();
    }

    /**
     * Standalone means masterWid is null; see queryWhisperPublications for the window rules.
     */
    public List<WhisperPublication> getStandaloneWhisperPublications(Long timestamp, Long prevWeekTimeStamp) {
        return queryWhisperPublications(timestamp, prevWeekTimeStamp, false);
    }

    /**
     * Replies are the rows with a masterWid set.
     */
    public List<WhisperPublication> getReplyWhisperPublications(Long timestamp, Long prevWeekTimeStamp) {
        return queryWhisperPublications(timestamp, prevWeekTimeStamp, true);
    }
}
