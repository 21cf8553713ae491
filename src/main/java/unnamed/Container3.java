package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A member node of the theme (TrackBase), created by its factory and bound into one of its fields.
 */
public class Container3 extends AbstractNode implements Parent
{
}
