package unnamed;

import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ParameterCopier;

/**
 * A property holding one value, whose listeners hear of changes under the reference that
 * {@link #createBinding()} gives.
 */
public abstract class AbstractValue extends PropertyModel
{
    protected AbstractValue()
    {
    }

    /** The reference that the value's changes are notified under. */
    public abstract Event createBinding();

    public PropertyType getValueKind()
    {
        return getPropertyType();
    }

    public AbstractValue copyAsValue()
    {
        // The cast throws ClassCastException if the copier returns something that is not an
        // AbstractValue.
        return (AbstractValue) new ParameterCopier().copy(this);
    }
}
