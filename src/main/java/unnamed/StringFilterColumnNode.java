package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A filter column of the browser that filters by text; described by {@link StringFilterColumn}.
 */
public class StringFilterColumnNode extends AbstractNode
{
    public StringFilterColumnNode()
    {
    }

    @Override
    public ParameterSource getParameterSource()
    {
        // Every node of this class returns the same shared descriptor instance.
        return StringFilterColumn.INSTANCE;
    }
}
