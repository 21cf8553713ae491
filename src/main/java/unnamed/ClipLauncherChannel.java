package unnamed;

/**
 * Descriptor base of the clip launcher's track lanes ({@link ObservableBoolean},
 * {@link ClipLauncherTrackLane}): track groups whose boolean value is recorded under
 * {@link #getIndex()}. Each kind names the lane class it creates.
 */
public class ClipLauncherChannel extends GroupTrackOwner implements ParameterModel, TypeInfo
{
    /**
     * Protected, so descriptor kinds such as ClipLauncherAreaType pass their own name and id.
     */
    protected ClipLauncherChannel(final String name, final int id)
    {
        super(name, id);
    }

    /** The key of the lane's boolean value. */
    public DescriptorKey getIndex()
    {
        // The key is looked up by the name "value" on each call.
        return key("value");
    }
}
