/*
 * Passes reading and writing straight to another converter but reports the JOIN column type.
 * WReflectiveEntityConverter wraps Cupboard's default converter in it for fields marked with
 * WColumn join.
 */
package sh.whisper.whipser.common.utils.cupboard;

import android.content.ContentValues;
import android.database.Cursor;

import nl.qbusict.cupboard.convert.EntityConverter;
import nl.qbusict.cupboard.convert.FieldConverter;

public class WJoinFieldConverter<T> implements FieldConverter<T> {

    private FieldConverter<T> delegate;

    public WJoinFieldConverter(FieldConverter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T fromCursorValue(Cursor cursor, int columnIndex) {
        return delegate.fromCursorValue(cursor, columnIndex);
    }

    @Override
    public void toContentValue(T value, String key, ContentValues values) {
        delegate.toContentValue(value, key, values);
    }

    @Override
    public EntityConverter.ColumnType getColumnType() {
        // Reporting JOIN is the only change from the delegate's behaviour.
        return EntityConverter.ColumnType.JOIN;
    }
}
