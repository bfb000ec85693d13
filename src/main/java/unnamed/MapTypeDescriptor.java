/*
 * Type descriptor for a map, carrying separate descriptors for its key type and its value type,
 * which may themselves nest.
 */
package unnamed;

public class MapTypeDescriptor extends TypeDescriptor {
    public final TypeDescriptor keyType;
    public final TypeDescriptor valueType;

    public MapTypeDescriptor(final byte fieldId, final TypeDescriptor keyType, final TypeDescriptor valueType) {
        super(fieldId);
        this.keyType = keyType;
        this.valueType = valueType;
    }
}
