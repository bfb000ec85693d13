/*
 * Describes one named field by its type id and value descriptor. It also keeps a global static map
 * from each struct class to its map of field descriptions.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TypeRegistry implements Serializable {
    public final String name;
    public final byte typeId;
    public final TypeDescriptor valueType;

    public TypeRegistry(final String name, final byte typeId, final TypeDescriptor valueType) {
        this.name = name;
        this.typeId = typeId;
        this.valueType = valueType;
    }

    private static Map<Class<? extends ThriftStruct>, Map<?, TypeRegistry>> registry = new HashMap<Class<? extends ThriftStruct>, Map<?, TypeRegistry>>();

    /**
     * Registering the same struct class again replaces its earlier field map.
     */
    public static void registerTypeMap(final Class<? extends ThriftStruct> struct, final Map<?, TypeRegistry> fields) {
        registry.put(struct, fields);
    }
}
