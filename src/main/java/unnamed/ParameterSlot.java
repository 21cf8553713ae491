package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A member node of the theme (TrackBase), created by its factory and bound into one of its fields.
 */
public class ParameterSlot extends AbstractNode implements RendererLike
{
}
