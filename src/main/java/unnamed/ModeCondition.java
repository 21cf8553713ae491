package unnamed;

import java.util.Objects;

import com.drarovan.ramona.core.Property;

/**
 * A condition true while a property holds the given mode.
 */
public class ModeCondition implements Condition
{
    public ModeCondition(final Property property, final Object mode)
    {
        assert Preconditions.check(property != null);
        this.property = property;
        this.mode = mode;
    }

    @Override
    public boolean getValue()
    {
        // Objects.equals lets a null mode match a null property value without throwing.
        return Objects.equals(property.getValue(), mode);
    }

    @Override
    public void addValueListener(final ValueListener listener)
    {
        // Listeners go on the property itself, so they hear every change of it, not only changes
        // of the condition's result.
        property.addListener(listener);
    }

    @Override
    public void removeValueListener(final ValueListener listener)
    {
        property.removeListener(listener);
    }

    private final Property property;
    private final Object mode;
}
