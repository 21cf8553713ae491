package unnamed;

/**
 * Base of the shared lane model; each kind says whether its lanes start enabled and whether one
 * excludes the others.
 */
public abstract class SharedLaneBase extends SharedModelBase
{
    protected SharedLaneBase(final ModelSource source)
    {
        super(source);
    }

    /**
     * Each kind answers for its own lanes; the base gives no default.
     */
    protected abstract boolean isLaneEnabledByDefault();

    protected abstract boolean isLaneExclusive();
}
