package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of tracks: creates {@link Track}s and gives the keys of their properties.
 */
public class TrackDescriptor extends Context2 implements CpCKind
{
    /**
     * The only instance: the constructor is private.
     */
    public static final TrackDescriptor INSTANCE = new TrackDescriptor();

    private TrackDescriptor()
    {
        super("track", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        // Must agree with createInstance; both name Track.
        return Track.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new Track();
    }

    public DescriptorKey getMutedField()
    {
        // Each key is looked up by its literal name, so renaming a string changes which track
        // property it refers to.
        return key("muted");
    }

    public DescriptorKey getSoloedField()
    {
        return key("soloed");
    }

    public DescriptorKey getRecordingField()
    {
        return key("recording");
    }

    public DescriptorKey getVolumeField()
    {
        return key("volume");
    }

    public DescriptorKey getPanField()
    {
        return key("pan");
    }

    public DescriptorKey getNameField()
    {
        return key("name");
    }

    public DescriptorKey getLockedField()
    {
        return key("locked");
    }

    public DescriptorKey getVisibleField()
    {
        return key("visible");
    }

    public DescriptorKey getSelectedField()
    {
        return key("selected");
    }

    public DescriptorKey getEnabledField()
    {
        return key("enabled");
    }
}
