package unnamed;

import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;

/**
 * A model value holding one int.
 */
public interface IntValue
{
    /**
     * The held int; setValue replaces it, and changes are notified under getBinding.
     */
    int getIntValue();

    void setValue(int value);

    /** The reference that changes of the value are notified under. */
    Event getBinding();

    ParameterType getTypeInfo();

    /** A copy of the value, as a container of the model. */
    Container getModelCopy();
}
