package unnamed;

import com.drarovan.base.serial.ClassId;
import com.drarovan.base.serial.PropertyId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A serialized object of a class, with its properties in order; each property name occurs once.
 */
public class ObjectElement {
    private final ClassId classId;
    /**
     * Kept in insertion order; addProperty keeps the ids unique.
     */
    private final List<PropertyElement> properties = new ArrayList<>();

    public ObjectElement(final ClassId classId) {
        this.classId = classId;
    }

    public ClassId getClassId() {
        return classId;
    }

    public List<PropertyElement> getProperties() {
        // A read-only view; changes go through addProperty and removeProperty.
        return Collections.unmodifiableList(properties);
    }

    /**
     * Linear search by id; null when no property has that id.
     */
    public PropertyElement getProperty(final PropertyId id) {
        for (final PropertyElement property : properties) {
            if (property.getId().equals(id)) {
                return property;
            }
        }
        return null;
    }

    /** Adds the property, replacing one of the same name. */
    public void addProperty(final PropertyElement property) {
        final PropertyElement old = getProperty(property.getId());
        if (old != null) {
            // The replacement takes the old one's position, so the order stays the same.
            properties.set(properties.indexOf(old), property);
        }
        else {
            properties.add(property);
        }
    }

    public void removeProperty(final PropertyElement property) {
        properties.remove(property);
    }

    public void setObjectProperty(final PropertyId id, final ObjectElement value) {
        addProperty(new ObjectPropertyElement(id, value));
    }

    public ObjectElement copy() {
        final ObjectElement copy = new ObjectElement(classId);
        for (final PropertyElement property : properties) {
            // Each property is copied, so the copy shares no property with this element.
            copy.properties.add(property.copy());
        }
        return copy;
    }
}
