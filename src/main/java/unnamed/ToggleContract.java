package unnamed;

import com.drarovan.ramona.core.BoolParameterRef;

/**
 * An item with an enabled and a bypassed flag, as its descriptor and copies give it.
 */
public interface ToggleContract
{
    boolean isEnabled();

    /**
     * Gives a reference to the bypassed flag; isEnabled gives the other flag.
     */
    BoolParameterRef createBypassedEvent();

    StateDescriptor getStateDescriptor();

    AbstractStateBase copyStateBase();

    ToggleDescriptor getToggleDescriptor();

    ToggleValue copyToggleValue();

    IndexTag getIndexTag();

    Handle copyHandle();
}
