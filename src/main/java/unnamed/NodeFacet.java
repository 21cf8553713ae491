package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Descriptor base of widget and record kinds: a singleton with a name and a numeric id.
 * {@link #PARAMETERS} collects the parameters that the kinds add when they are set up.
 */
public abstract class NodeFacet<T> extends ParameterType9<T>
{
    public static final List PARAMETERS = new ArrayList();

    public static final List defaultFields = PARAMETERS;

    protected NodeFacet(final String name, final int id)
    {
        super(name, id);
    }
}
