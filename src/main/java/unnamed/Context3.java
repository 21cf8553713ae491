package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Descriptor of a kind of theme node: besides the value keys of its parameters it gives the
 * fields that hold the node's member nodes, the same field object on every call.
 */
public abstract class Context3 extends Hub
{
    protected Context3(final String name, final int id)
    {
        super(name, id);
    }

    /** The field of the given name that owns the node it holds. */
    protected final ReferenceProperty field(final String name)
    {
        // A field asked for by name alone owns the node it holds.
        return field(name, ReferenceStrength.STRONG);
    }

    /**
     * Synchronized so that threads asking for the same name at once get one field object.
     */
    protected final synchronized ReferenceProperty field(final String name, final ReferenceStrength strength)
    {
        ReferenceProperty field = fields.get(name);
        if (field == null)
        {
            field = new ReferenceProperty(this, name, strength);
            fields.put(name, field);
        }
        // With assertions on, asking for a name with a strength other than the first fails. With
        // assertions off, the first strength is kept.
        assert Preconditions.check(field.getStrength() == strength);
        return field;
    }

    private final Map<String, ReferenceProperty> fields = new HashMap<>();
}
