package unnamed;

/**
 * A parameter of a widget kind that refers to a model item, whose kind it names by its type key
 * (such as "float_core.channel"); the widget shares the item with the model.
 */
public class ItemParameter extends EnumParameter
{
    private final String typeKey;

    public ItemParameter(final String name, final int id, final ParameterSource3 owner, final String typeKey,
        final String key, final boolean optional, final int flags)
    {
        // No enum values and shared reference strength: the widget shares the item with the model.
        super(name, id, owner, null, ReferenceStrength.SHARED, key, optional, flags);
        // Checked only when assertions run.
        assert typeKey != null;
        this.typeKey = typeKey;
    }

    public String getTypeKey()
    {
        return typeKey;
    }

    public void setProperty(final String attribute, final Object value)
    {
        // Same as setAttribute, under the name callers use.
        setAttribute(attribute, value);
    }
}
