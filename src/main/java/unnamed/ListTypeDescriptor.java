/*
 * Type descriptor for a list, carrying the descriptor of its element type.
 */
package unnamed;

public class ListTypeDescriptor extends TypeDescriptor {
    public final TypeDescriptor elementType;

    public ListTypeDescriptor(final byte fieldId, final TypeDescriptor elementType) {
        super(fieldId);
        this.elementType = elementType;
    }
}
