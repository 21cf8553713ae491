package com.drarovan.flt.library.metadata.master;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.drarovan.ramona.core.Container;

import unnamed.StringParameter;

/**
 * Type of a metadata record: a name and number, the string fields it registers and the record class
 * it creates. Types are registered by number and looked up by it.
 */
public abstract class MetadataType
{
    /**
     * The fields common to all metadata types.
     */
    public static final List FIELDS = Collections.emptyList();

    /**
     * Shared by all types and not synchronized, so concurrent register calls need locking from
     * outside.
     */
    private static final Map<Integer, MetadataType> TYPES = new HashMap<>();

    private final String name;
    private final int id;
    private final List<StringParameter> fields = new ArrayList<>();

    protected MetadataType(String name, int id)
    {
        // Checked only with assertions enabled. The number is not checked here; a clash surfaces
        // in register.
        assert name != null && !name.isEmpty();
        this.name = name;
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public int getId()
    {
        return id;
    }

    /**
     * Registers the type's fields; called once, when the type is registered.
     */
    public abstract void initialize();

    protected void registerFields(List fields)
    {
        // Each entry must be a StringParameter, and anything else throws ClassCastException.
        for (Object field : fields)
            addField((StringParameter) field, this.fields);
    }

    /**
     * Adds a field after the given ones; its id must not be taken.
     */
    protected void addField(StringParameter field, List fields)
    {
        assert field != null;
        // A linear scan. A duplicate id throws before anything is added, so the field list stays
        // unchanged.
        for (StringParameter f : this.fields)
        {
            if (f.getId() == field.getId())
                throw new IllegalStateException("field id " + field.getId() + " taken in " + name);
        }
        this.fields.add(field);
    }

    public List<StringParameter> getFields()
    {
        return Collections.unmodifiableList(fields);
    }

    public void tearDown()
    {
        // Empties the field list, but the type stays registered under its number.
        fields.clear();
    }

    public abstract Class getDataClass();

    protected abstract Container createData();

    public abstract boolean isIndexed();

    /**
     * A new record of this type, its fields at their defaults.
     */
    public Container create()
    {
        Container data = createData();
        // Defaults go through setValue, so a registered field id that the subclass does not handle
        // makes create throw.
        for (StringParameter field : fields)
            setValue(data, field.getId(), field.getDefaultValue());
        return data;
    }

    /**
     * A new record of this type holding the field values of the given one.
     */
    public Container copy(Container data)
    {
        assert getDataClass().isInstance(data);
        // Only registered fields are copied, one at a time. Anything else in the source record is
        // not carried over.
        Container copy = createData();
        for (StringParameter field : fields)
            setValue(copy, field.getId(), getValue(data, field.getId()));
        return copy;
    }

    /**
     * Writes a field of a record; the type's own fields are handled by the subclasses.
     */
    protected void setValue(Container data, int fieldFlags, String value)
    {
        // Reached for any id a subclass does not handle, and always for a type that has no
        // override.
        throw new IllegalArgumentException("no field " + fieldFlags + " in " + name);
    }

    public String getValue(Container data, int fieldFlags)
    {
        throw new IllegalArgumentException("no field " + fieldFlags + " in " + name);
    }

    /**
     * Writes a field after checking the value against the field's bounds.
     */
    public void write(Container data, StringParameter field, String value)
    {
        // The value is checked before anything is written, so an invalid value leaves the record
        // unchanged.
        if (!field.isValid(value))
            throw new IllegalArgumentException("invalid value for " + field.getName() + ": " + value);
        setValue(data, field.getId(), value);
    }

    /**
     * Registers the type under its number and lets it register its fields.
     */
    public static void register(MetadataType type)
    {
        // putIfAbsent keeps the first type given a number. Registering the same instance again
        // does nothing, and initialize runs only on the first registration.
        MetadataType old = TYPES.putIfAbsent(type.getId(), type);
        if (old != null && old != type)
            throw new IllegalStateException("metadata type id " + type.getId() + " taken by " + old.getName());
        if (old == null)
            type.initialize();
    }

    public static MetadataType get(int id)
    {
        // Null for a number that no type was registered under.
        return TYPES.get(id);
    }
}
