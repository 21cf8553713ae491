package unnamed;

import com.drarovan.ramona.core.ObjectRef;
import com.drarovan.ramona.core.ValueProperty;

/**
 * A value an owner shows, as a property under a key that can be bound and referred to.
 */
public class IndicatorValue extends ValueProperty implements ObjectRef
{
    public IndicatorValue(final Object owner, final Object key, final Object initialValue)
    {
        super(owner, initialValue);
        // The key is set only after super(...) returns, so getKey gives null if called during
        // ValueProperty's constructor.
        this.key = key;
    }

    @Override
    public Object getKey()
    {
        return key;
    }

    private final Object key;
}
