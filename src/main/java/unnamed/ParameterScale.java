package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The scale a parameter maps its values through; a node the parameter is bound to.
 */
public class ParameterScale extends AbstractNode implements ParameterMapping
{
    public ParameterScale()
    {
    }

    /** Puts the scale into the given field of the parameter it maps. */
    public void bindTo(final ChangeContext field, final AbstractNode parameter)
    {
        attachTo(field, parameter);
    }
}
