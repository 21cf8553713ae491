package unnamed;

/**
 * Base of the shared marker model.
 */
public abstract class SharedMarkerBase extends SharedModelBase
{
    protected SharedMarkerBase(final ModelSource source)
    {
        // The source must not be null; SharedModelBase asserts it.
        super(source);
    }
}
