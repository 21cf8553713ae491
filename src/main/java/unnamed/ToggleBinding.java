package unnamed;

import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.PropertyRef;

/**
 * An action shown as a toggle: it is on while its condition holds, and by default pressing it
 * flips the boolean setting it is bound to.
 */
public class ToggleBinding extends ActionItem
{
    /** A toggle under the descriptor that is on while the source (a condition or boolean setting) is true. */
    public static ToggleBinding create(final ActionDescriptor descriptor, final Object source)
    {
        assert Preconditions.check(descriptor != null && source != null);
        final ToggleBinding binding = new ToggleBinding(descriptor, source);
        // The action is set here because it refers to the new binding; an instance built through
        // the constructor alone has no flip action.
        binding.setAction(binding::flip);
        return binding;
    }

    protected ToggleBinding(final ActionDescriptor descriptor, final Object source)
    {
        this.descriptor = descriptor;
        this.source = source;
        // The condition is made from the source once; the source is kept too, so flip can write
        // back to it.
        this.condition = Condition.of(source);
        setEnabled(true);
    }

    @Override
    public ActionDescriptor getDescriptor()
    {
        return descriptor;
    }

    @Override
    public Object getKey()
    {
        // The descriptor is the key, so two bindings under the same descriptor share a key.
        return descriptor;
    }

    /** Whether the toggle shows as on. */
    public boolean isSelected()
    {
        return condition.getValue();
    }

    public Condition getCondition()
    {
        return condition;
    }

    /** Sets the bound setting to the opposite of its value. */
    private void flip()
    {
        // Reads the current value through the condition and writes its opposite; a source of any
        // other type is left unchanged.
        final boolean newValue = !condition.getValue();
        if (source instanceof BooleanValue)
        {
            ((BooleanValue) source).setValue(newValue);
        }
        else if (source instanceof Property)
        {
            ((Property) source).setValue(newValue);
        }
        else if (source instanceof PropertyRef)
        {
            ((PropertyRef) source).setValue(newValue);
        }
    }

    private final ActionDescriptor descriptor;
    private final Object source;
    private final Condition condition;
}
