/*
 * A type descriptor that also records a Java Class alongside its type id.
 */
package unnamed;

public class ClassTypeDescriptor extends TypeDescriptor {
    public final Class type;

    public ClassTypeDescriptor(final byte fieldId, final Class type) {
        super(fieldId);
        this.type = type;
    }
}
