/*
 * Type descriptor for a set, carrying the descriptor of its element type.
 */
package unnamed;

public class SetTypeDescriptor extends TypeDescriptor {
    public final TypeDescriptor elementType;

    public SetTypeDescriptor(final byte fieldId, final TypeDescriptor elementType) {
        super(fieldId);
        this.elementType = elementType;
    }
}
