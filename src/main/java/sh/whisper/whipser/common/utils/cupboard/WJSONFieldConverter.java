/*
 * Maps a field to a TEXT column holding its JSON form, written with fastjson and parsed back into
 * the field's generic type given at construction.
 */
package sh.whisper.whipser.common.utils.cupboard;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Type;

import nl.qbusict.cupboard.convert.EntityConverter;
import nl.qbusict.cupboard.convert.FieldConverter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

public class WJSONFieldConverter<T> implements FieldConverter<T> {

    private Type type;

    /**
     * WReflectiveEntityConverter looks up exactly this single-Type constructor and passes the
     * field's generic type, e.g. List<String>.
     */
    public WJSONFieldConverter(Type type) {
        this.type = type;
    }

    @Override
    public T fromCursorValue(Cursor cursor, int columnIndex) {
        T result = (T) JSON.parseObject(cursor.getString(columnIndex), type, new Feature[0]);
        return result;
    }

    @Override
    public void toContentValue(T value, String key, ContentValues values) {
        values.put(key, JSON.toJSONString(value));
    }

    @Override
    public EntityConverter.ColumnType getColumnType() {
        return EntityConverter.ColumnType.TEXT;
    }
}
