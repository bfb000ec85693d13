/*
 * Extends Cupboard's reflective entity converter so that WColumn annotations decide column names,
 * which fields are skipped and which converter each field uses. The three overrides replace the
 * base class's per-field decisions.
 */
package sh.whisper.whipser.common.utils.cupboard;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.annotation.Ignore;
import nl.qbusict.cupboard.convert.FieldConverter;
import nl.qbusict.cupboard.convert.ReflectiveEntityConverter;

public class WReflectiveEntityConverter<T> extends ReflectiveEntityConverter<T> {

    public WReflectiveEntityConverter(Cupboard cupboard, Class<T> clazz) {
        super(cupboard, clazz);
    }

    @Override
    protected String getColumn(Field field) {
        WColumn column = field.getAnnotation(WColumn.class);
        String columnName = column != null ? column.columnName() : null;
        // A missing annotation or an empty name falls back to the field name. So field userId with
        // columnName "user_id" maps to user_id, and without it to userId.
        if (columnName == null || columnName.equals("")) {
            columnName = field.getName();
        }
        return columnName;
    }

    @Override
    protected boolean isIgnored(Field field) {
        int modifiers = field.getModifiers();
        // Final, static and transient fields are skipped, as are fields carrying Cupboard's Ignore
        // or WColumn with ignored set.
        boolean ignored = Modifier.isFinal(modifiers) || Modifier.isStatic(modifiers) || Modifier
                    .isTransient(modifiers);
        ignored = ignored || field.getAnnotation(Ignore.class) != null;
        ignored = ignored || (field.getAnnotation(sh.whisper.whipser.common.utils.cupboard.WColumn.class)
                != null && field.getAnnotation(sh.whisper.whipser.common.utils.cupboard.WColumn.class)
                .ignored());
        return ignored;
    }

    @Override
    protected FieldConverter<?> getFieldConverter(Field field) {
        WColumn annotation = field.getAnnotation(WColumn.class);
        Type type = field.getGenericType();

        if (annotation != null) {
            Class converter = annotation.converter();
            // A custom converter is built through its public constructor taking a Type, given the
            // field's generic type. Any reflection failure is printed and falls through to the
            // default converter.
            if (converter != null && converter != NoConverter.class) {
                try {
                    Constructor<FieldConverter> constructor = converter.getConstructor(Type.class);
                    return constructor.newInstance(type);
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
            }
        }
        FieldConverter<?> delegate = mCupboard.getFieldConverter(field.getGenericType());
        // Join only wraps the default converter, so a field with both a working custom converter
        // and join keeps the custom converter's own column type.
        return annotation != null && annotation.join() ? new WJoinFieldConverter(delegate) : delegate;
    }
}
