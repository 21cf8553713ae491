package unnamed;

import com.drarovan.ramona.core.Event;

/**
 * A key binding's value: the reference it switches and the value it sets.
 */
public class ValueKey
{
    public ValueKey(final Event reference, final int value)
    {
        // A null reference fails only with assertions enabled; otherwise it is stored as given.
        assert Preconditions.check(reference != null);
        this.reference = reference;
        this.value = value;
    }

    public Event getReference()
    {
        return reference;
    }

    public int getValue()
    {
        return value;
    }

    private final Event reference;
    private final int value;
}
