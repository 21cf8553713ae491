package unnamed;

import com.drarovan.ramona.core.Container;

/**
 * The concrete {@link AbstractDataModel}, created by {@link DataModelContext}: data a view shows, the
 * owner of its value, the origin of its events, and a model whose new owner is a fresh model of the
 * same kind.
 */
public class DataModelNode extends AbstractDataModel implements DataModel, ModelOwner, EventOrigin, Container
{
    public DataModelNode()
    {
    }

    @Override
    public ModelOwner createOwner()
    {
        // The new owner is fresh, not a copy. The cast relies on the descriptor creating
        // DataModelNodes.
        return (DataModelNode) getModelContext().create();
    }

    @Override
    public DataModelContext getModelContext()
    {
        return DataModelContext.INSTANCE;
    }
}
