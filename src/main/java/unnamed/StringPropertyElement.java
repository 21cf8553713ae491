package unnamed;

import com.drarovan.base.serial.PropertyId;

/**
 * A property that holds a string.
 */
public class StringPropertyElement extends PropertyElement {
    private final String value;

    public StringPropertyElement(final PropertyId id, final String value) {
        super(id);
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public PropertyElement copy() {
        // The copy keeps the id and shares the same String. A String cannot change, so sharing it
        // is enough.
        return new StringPropertyElement(getId(), value);
    }
}
