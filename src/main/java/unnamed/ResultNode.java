package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A result of the browser: a node whose kind is a {@link FileResultSchema}.
 */
public abstract class ResultNode extends AbstractNode
{
    protected ResultNode()
    {
    }

    public abstract FileResultSchema getSchema();

    @Override
    public ParameterSource getParameterSource()
    {
        // The schema serves as the parameter source, so the two always describe the same kind.
        return getSchema();
    }

    /**
     * The id of the kind of this result.
     */
    public int getTypeId()
    {
        return getSchema().getId();
    }
}
