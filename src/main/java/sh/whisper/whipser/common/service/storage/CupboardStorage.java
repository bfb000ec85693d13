/*
 * Keeps objects as JSON text in Entry rows of a SQLite database via Cupboard, keyed by a string,
 * with an optional expiry. Writes upsert by key, and get deletes expired rows and parses the rest
 * back into the requested class or array type. Every call shares the writable database opened in
 * the constructor.
 */
package sh.whisper.whipser.common.service.storage;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Array;
import java.util.List;

import nl.qbusict.cupboard.CupboardFactory;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.service.storage.model.Entry;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class CupboardStorage implements Storage {
    private SQLiteDatabase database;

    public CupboardStorage() {
        StorageDatabaseHelper helper = new StorageDatabaseHelper(WApplication.getInstance());
        database = helper.getWritableDatabase();
    }

    @Override
    public void initialize() {

    }

    @Override
    public void put(String key, Object object) {
        putWithExpiry(key, object, -1);
    }

    /**
     * Stores the object; a positive expiry (in milliseconds) makes the entry expire, otherwise it never does.
     */
    public void putWithExpiry(String key, Object object, long expiry) {
        Entry entry = new Entry();
        entry.data = JSON.toJSONString(object);
        entry.key = key;
        if (expiry > 0) {
            // Expiry becomes an absolute time: 60000 at now 1000 gives 61000. Otherwise -1 marks
            // the entry as never expiring.
            entry.expiredAt = System.currentTimeMillis() + expiry;
        } else {
            entry.expiredAt = -1;
        }
        // Lookup and write share one transaction. Reusing the stored row's _id makes Cupboard
        // update that row rather than insert a second row with the same key.
        database.beginTransaction();
        try {
            Entry stored = CupboardFactory.cupboard().withDatabase(database).query(Entry.class).withSelection("key = ?", key).get();
            if (stored != null) {
                entry._id = stored._id;
            }
            CupboardFactory.cupboard().withDatabase(database).put(entry);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public <T> T get(String key, Class<T> clz) {
        Entry stored = CupboardFactory.cupboard().withDatabase(database).query(Entry.class).withSelection("key = ?", key).get();
        Object result = null;
        if (stored != null) {
            // Expired rows are deleted on read and null is returned.
            if (stored.expiredAt <= System.currentTimeMillis() && stored.expiredAt != -1) {
                remove(key);
            } else {
                if (clz.isArray()) {
                    Class<?> componentType = clz.getComponentType();
                    // Arrays are parsed as a JSON list and copied into an array of the component
                    // type, so String[] yields String[], not Object[].
                    List<?> items = JSON.parseArray(stored.data, componentType);
                    result = items.toArray((Object[]) Array.newInstance(componentType, 0));
                } else {
                    result = JSON.parseObject(stored.data, clz);
                }
            }
        }
        return (T) result;
    }

    @Override
    public void remove(String key) {
        CupboardFactory.cupboard().withDatabase(database).delete(Entry.class, "key = ?", key);
    }
}
