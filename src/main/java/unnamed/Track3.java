package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A member node of the theme (TrackBase), created by its factory and bound into one of its fields:
 * the concrete connection node that links a theme value's source and target.
 */
public class Track3 extends AbstractConnection3
{
    public Track3()
    {
    }

    @Override
    public ParameterSource getParameterSource()
    {
        // The schema serves as this connection's parameter source.
        return getSchema();
    }
}
