package unnamed;

import com.drarovan.base.serial.PropertyId;

/**
 * A property of an object element.
 */
public abstract class PropertyElement {
    /**
     * Set once at construction; a property's id never changes after that.
     */
    private final PropertyId id;

    protected PropertyElement(final PropertyId id) {
        this.id = id;
    }

    public PropertyId getId() {
        return id;
    }

    public abstract PropertyElement copy();
}
