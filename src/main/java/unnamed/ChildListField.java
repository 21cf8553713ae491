package unnamed;

/**
 * The field of a descriptor that holds a list of nodes of another kind: a reference field that
 * holds at least a minimum count of elements, with a default element (or null for none).
 */
public class ChildListField extends EnumParameter
{
    public ChildListField(final String name, final int id, final ParameterSource3 owner, final ParameterSource3 elementType,
        final ReferenceStrength strength, final String key, final int minCount, final Object defaultValue, final int flags)
    {
        // Only a list that may be empty (minCount 0) passes true to the base.
        super(name, id, owner, elementType, strength, key, minCount == 0, flags);
        // Checked after the super call, as Java requires. A negative count is rejected only with
        // assertions on.
        assert Preconditions.check(minCount >= 0);
        this.minCount = minCount;
        this.defaultValue = defaultValue;
    }

    public int getMinCount()
    {
        return minCount;
    }

    public Object getDefaultValue()
    {
        return defaultValue;
    }

    private final int minCount;
    private final Object defaultValue;
}
