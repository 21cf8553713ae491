package unnamed;

import com.drarovan.base.serial.TypeId;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A serialized object: its type and its fields by name.
 */
public class SerialObject {
    private TypeId type;
    /**
     * Keeps fields in the order first set. Setting an existing name again keeps its place.
     */
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public SerialObject(final TypeId type) {
        this.type = type;
    }

    public TypeId getType() {
        return type;
    }

    public void setType(final TypeId type) {
        this.type = type;
    }

    public Object getField(final String name) {
        return fields.get(name);
    }

    public void setField(final String name, final Object value) {
        fields.put(name, value);
    }

    public SerialObject copy() {
        final SerialObject copy = new SerialObject(type);
        // A shallow copy: field values are shared, and only the map is new.
        copy.fields.putAll(fields);
        return copy;
    }
}
