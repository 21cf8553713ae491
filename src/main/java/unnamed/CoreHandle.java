package unnamed;

import com.drarovan.ramona.core.ModelProvider;
import com.drarovan.ramona.core.ParameterCopier;

/**
 * The named parameter node (name, hint, format, suffix, prefix and the rest) that the program
 * creates and copies; its descriptor is {@link HandleProvider#INSTANCE}.
 */
public class CoreHandle extends ObservableParameter8 implements ModelProvider
{
    public CoreHandle()
    {
    }

    @Override
    public HandleProvider getOwner()
    {
        return HandleProvider.INSTANCE;
    }

    @Override
    public CoreHandle createModel()
    {
        // Each call copies this handle with a fresh ParameterCopier; the cast needs that copy to
        // be a CoreHandle.
        return (CoreHandle) new ParameterCopier().copy(this);
    }
}
