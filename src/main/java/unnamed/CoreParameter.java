package unnamed;

import com.drarovan.ramona.core.CoreObject;

/**
 * The observable value (an int, a double and two float arrays) that the program creates and copies:
 * the concrete class of {@link AbstractObservableValue3}, created by {@link ObservableValueType#DEFAULT}.
 */
public class CoreParameter extends AbstractObservableValue3 implements CoreObject
{
    /**
     * Takes no arguments; instances come from ObservableValueType#DEFAULT.
     */
    public CoreParameter()
    {
    }
}
