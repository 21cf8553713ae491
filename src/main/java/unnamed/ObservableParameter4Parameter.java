package unnamed;

import com.drarovan.ramona.core.CoreObject;

/**
 * The parameter with a target, a value and enabled and active flags that the program creates and
 * copies: the concrete class of {@link ObservableParameter4}, created by {@link ParameterType#INSTANCE}.
 */
public class ObservableParameter4Parameter extends ObservableParameter4 implements Parameter, CoreObject, Entity
{
    public ObservableParameter4Parameter()
    {
    }

    /** The parameter is named for its kind. */
    @Override
    public String getName()
    {
        // The name follows the type's name, so all parameters of one type share a name.
        return getType().getName();
    }
}
