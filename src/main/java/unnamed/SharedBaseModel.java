package unnamed;

/**
 * Base of the shared track model.
 */
public abstract class SharedBaseModel extends SharedModelBase
{
    protected SharedBaseModel(final ModelSource source)
    {
        // The source must not be null; SharedModelBase asserts it.
        super(source);
    }
}
