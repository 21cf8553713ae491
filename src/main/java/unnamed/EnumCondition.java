package unnamed;

import java.util.Objects;

import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.PropertyRef;

/**
 * A condition true while a property holds one given value, such as an editor mode.
 */
public class EnumCondition implements Condition
{
    public EnumCondition(final Object source, final Object value)
    {
        // The source type is checked only when assertions are enabled. With assertions off, any
        // other source type makes getValue throw ClassCastException.
        assert Preconditions.check(source instanceof Property || source instanceof PropertyRef);
        this.source = source;
        this.value = value;
        this.listenerSource = Condition.of(source);
    }

    public Object getExpectedValue()
    {
        return value;
    }

    @Override
    public boolean getValue()
    {
        // The value is read on every call, never cached.
        final Object current = source instanceof Property ? ((Property) source).getValue() : ((PropertyRef) source).getValue();
        // With Objects.equals, a null expected value matches a null current value.
        return Objects.equals(current, value);
    }

    @Override
    public void addValueListener(final ValueListener listener)
    {
        // Listeners are registered on the condition derived from the source, and
        // removeValueListener must reach that same object.
        listenerSource.addValueListener(listener);
    }

    @Override
    public void removeValueListener(final ValueListener listener)
    {
        listenerSource.removeValueListener(listener);
    }

    private final Object source;
    private final Object value;
    /** Follows the source's changes; its own value is not used. */
    private final Condition listenerSource;
}
