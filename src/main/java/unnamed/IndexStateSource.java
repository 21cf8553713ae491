package unnamed;

/**
 * The state of one index of an index value: on while the value is that index.
 */
public class IndexStateSource implements StateSource
{
    private final ObservedSetting<Integer> value;

    private final Integer index;

    public IndexStateSource(final ObservedSetting<Integer> value, final Integer index)
    {
        // Compares with equals, not ==, so boxed indices match by value; a null value is never on.
        assert Preconditions.check(value != null && index != null);
        this.value = value;
        this.index = index;
    }

    public boolean isOn()
    {
        return index.equals(value.get());
    }
}
