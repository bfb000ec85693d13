/*
 * Per-field column settings read by WReflectiveEntityConverter: a name override (empty keeps the
 * field name), a converter class, join wrapping and exclusion.
 */
package sh.whisper.whipser.common.utils.cupboard;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface WColumn {

    String columnName() default "";

    Class converter() default NoConverter.class;

    boolean join() default false;

    boolean ignored() default false;
}
