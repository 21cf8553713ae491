package unnamed;

import com.drarovan.ramona.core.ParameterCopier;

/**
 * An int value with an enabled flag: the concrete class of AbstractObservableValue2, created by
 * {@link ParentContext}. Its view is a copy of it.
 */
public class ValueView extends AbstractObservableValue2
{
    public ValueView()
    {
    }

    @Override
    public ValueView createView()
    {
        return new ParameterCopier().copy(this);
    }

    @Override
    public ParentContext getParentContext()
    {
        return ParentContext.INSTANCE;
    }

    @Override
    public ParameterSource3 getParameterSource()
    {
        // Same object as getParentContext: the shared ParentContext.INSTANCE, for every value and
        // every copy.
        return getParentContext();
    }
}
