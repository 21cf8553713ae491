package unnamed;

import com.drarovan.ramona.core.ParameterCopier;

/**
 * A parameter with a toggle, a zoomed length and a low/high range with fades: the concrete class
 * of AbstractParameter, created by {@link ZoomRangeParameterType}. Its parameter kind is a copy of
 * it.
 */
public class ZoomRangeParameter extends AbstractParameter implements RoutingView
{
    public ZoomRangeParameter()
    {
    }

    @Override
    public ZoomRangeParameter createParameterKind()
    {
        // The kind is built by the copier from this parameter rather than being this object.
        return new ParameterCopier().copy(this);
    }

    @Override
    public ZoomRangeParameterType getDefinition()
    {
        return ZoomRangeParameterType.INSTANCE;
    }

    @Override
    public ParameterSource3 getParameterSource()
    {
        // The definition singleton also serves as the parameter source, so every instance shares
        // one source.
        return getDefinition();
    }
}
