package unnamed;

/**
 * Base of the shared clip model; each kind says whether its clips start enabled and whether one
 * excludes the others.
 */
public abstract class SharedClipBase extends SharedModelBase
{
    protected SharedClipBase(final ModelSource source)
    {
        super(source);
    }

    /**
     * Each kind answers for its own clips; the base gives no default.
     */
    protected abstract boolean isEnabledByDefault();

    protected abstract boolean isExclusive();
}
