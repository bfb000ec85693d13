/*
 * Serializable base descriptor holding a type id; the constructor stores its fieldId argument as
 * typeId.
 */
package unnamed;

import java.io.Serializable;

public class TypeDescriptor implements Serializable {
    public final byte typeId;
    private final boolean nullable;
    private final String label;

    public TypeDescriptor(final byte fieldId) {
        typeId = fieldId;
        nullable = false;
        label = null;
    }
}
