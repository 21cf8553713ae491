package unnamed;

import com.drarovan.base.serial.PropertyId;

/**
 * A property that holds an object element.
 */
public class ObjectPropertyElement extends PropertyElement {
    private final ObjectElement value;

    public ObjectPropertyElement(final PropertyId id, final ObjectElement value) {
        super(id);
        this.value = value;
    }

    public ObjectElement getValue() {
        return value;
    }

    @Override
    public PropertyElement copy() {
        // The nested element is copied too, so edits to the copy leave this one unchanged.
        return new ObjectPropertyElement(getId(), value.copy());
    }
}
