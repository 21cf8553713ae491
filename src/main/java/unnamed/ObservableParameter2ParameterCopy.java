package unnamed;

import com.drarovan.ramona.core.Element;

/**
 * The parameter with four double values and a target reference that the program creates and copies:
 * the concrete class of {@link AbstractObservableParameter2}, created by {@link ParameterKind#INSTANCE}.
 */
public class ObservableParameter2ParameterCopy extends AbstractObservableParameter2 implements ParameterCopy, Element, Entity
{
    /**
     * Takes no arguments, so ParameterKind.INSTANCE can create the parameter.
     */
    public ObservableParameter2ParameterCopy()
    {
    }
}
