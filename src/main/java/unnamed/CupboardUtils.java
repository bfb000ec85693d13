/*
 * Database helpers over SQLite and Cupboard: a transaction wrapper; bulk delete, query and update
 * by a list of values; and reading the first column of a cursor. The bulk methods split the value
 * list into chunks of up to 999 values, run one statement per chunk and combine the results.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.DatabaseCompartment;

import sh.whisper.whipser.WApplication;

public class CupboardUtils {

    /**
     * An exception from the runnable is reported to analytics and not rethrown.
     * setTransactionSuccessful is then skipped, so endTransaction rolls the work back.
     */
    public static void runInTransaction(SQLiteDatabase db, Runnable runnable) {

        db.beginTransaction();
        try {
            runnable.run();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            WApplication.getAnalytics().reportError("executeInTransaction", e);
        } finally {
            db.endTransaction();
        }

    }

    /**
     * Builds a placeholder list for a bound IN query: ("wid", 3) gives "wid in (?,?,? )".
     */
    private static String buildInClause(String fieldName, int size) {
        StringBuilder whereClause = new StringBuilder();
        whereClause.append(fieldName).append(" in (");

        for(int i=0; i<size; i++) {
            whereClause.append("?");
            if(i < size-1) {
                whereClause.append(",");
            }
        }

        whereClause.append(" )");

        return whereClause.toString();
    }

    public static <T, V> void deleteWhereIn(DatabaseCompartment cupboard, Class<T> clazz, String fieldName, List<V> fieldValues) {
        // 999 matches SQLite's default limit on bound parameters per statement, so each chunk fits
        // in one statement. The values are bound as strings through CollectionUtils.toStringArray.
        List<List<V>> paritions = CollectionUtils.partition(fieldValues, 999);
        for(List<V> parition : paritions) {
            cupboard.delete(clazz, buildInClause(fieldName, parition.size()), CollectionUtils.toStringArray(parition));
        }

    }

    public static <T, V> List<T> queryWhereIn(DatabaseCompartment.QueryBuilder<T> query, String fieldName, List<V> fieldValues) {
        List<T> results = new ArrayList();

        List<List<V>> paritions = CollectionUtils.partition(fieldValues, 999);
        for(List<V> parition : paritions) {
            // Each chunk's rows are appended in chunk order; no ordering is applied across chunks.
            results.addAll(query.withSelection(buildInClause(fieldName, parition.size()), CollectionUtils.toStringArray(parition)).list());
        }

        return results;
    }

    public static <T, V> int updateWhereIn(DatabaseCompartment cupboard, Class<T> clazz, String fieldName, List<V> fieldValues, ContentValues values) {
        List<List<V>> paritions = CollectionUtils.partition(fieldValues, 999);

        int rowCount = 0;
        for(List<V> parition : paritions) {
            // The returned count is the sum of rows changed across all chunks.
            rowCount += cupboard.update(clazz, values, buildInClause(fieldName, parition.size()), CollectionUtils.toStringArray(parition));
        }

        return rowCount;
    }

    /**
     * Collects column 0 of every remaining row as a string and then closes the cursor, so the
     * caller must not use the cursor afterwards.
     */
    public static List<String> readStrings(Cursor cursor){
        List<String> strings = new ArrayList<>();
        while(cursor.moveToNext()) {
            strings.add(cursor.getString(0));
        }

        cursor.close();

        return strings;

    }
}
