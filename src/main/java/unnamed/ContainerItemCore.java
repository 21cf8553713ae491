package unnamed;

import com.drarovan.ramona.core.ParameterCopier;

/**
 * The concrete {@link AbstractContainerItem}, created by {@link ContainerItemContext}; its core is a
 * new copy of it.
 */
public class ContainerItemCore extends AbstractContainerItem implements Core
{
    public ContainerItemCore()
    {
    }

    @Override
    public ContainerItemCore createCore()
    {
        // Every call makes a new copy through a new copier.
        return new ParameterCopier().copy(this);
    }

    @Override
    public ContainerItemContext getContextProvider()
    {
        // All instances report the single shared descriptor.
        return ContainerItemContext.INSTANCE;
    }
}
