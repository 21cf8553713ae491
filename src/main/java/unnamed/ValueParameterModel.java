package unnamed;

import com.drarovan.ramona.core.AutomatableNode;
import com.drarovan.ramona.core.ParameterCopier;

/**
 * The value parameter that the program creates and copies, modulated by an LFO; its descriptor is
 * {@link ValueParameterContext#INSTANCE}.
 */
public class ValueParameterModel extends AbstractValueParameter implements AutomatableNode
{
    public ValueParameterModel()
    {
    }

    @Override
    protected Modulator createBinding()
    {
        // Each call creates a new ParameterSnapshot4 as the binding.
        return new ParameterSnapshot4();
    }

    @Override
    public ValueParameterModel createModel()
    {
        // The cast relies on ParameterCopier returning a ValueParameterModel; any other class
        // throws ClassCastException.
        return (ValueParameterModel) new ParameterCopier().copy(this);
    }

    @Override
    public ValueParameterContext getContext()
    {
        // Always the shared context, for copies too.
        return ValueParameterContext.INSTANCE;
    }
}
