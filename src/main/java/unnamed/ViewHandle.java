package unnamed;

import com.drarovan.ramona.core.ParameterCopier;

/**
 * A layer: the concrete class of {@link AbstractLayer}, described by {@link LayerContext}; its view
 * is a deep copy of it.
 */
public class ViewHandle extends AbstractLayer
{
    /**
     * Nothing is set up here; each view is made by createView rather than by this constructor.
     */
    public ViewHandle()
    {
    }

    /**
     * Every call gives a new deep copy, so changes to the view do not reach this layer.
     */
    @Override
    public ViewHandle createView()
    {
        return new ParameterCopier().copy(this);
    }

    /**
     * Always the one shared context, whichever layer asks.
     */
    @Override
    public LayerContext getContainer()
    {
        return LayerContext.INSTANCE;
    }
}
