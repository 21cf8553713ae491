package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of track groups ({@link TrackGroupNode}): creates them and gives the keys of their
 * track, index, slot, mode and depth.
 */
public class GroupTrackOwner extends Context implements CopyOwner, ChannelOwner, ObjectOwner, BaseObjectKind
{
    public static final GroupTrackOwner INSTANCE = new GroupTrackOwner("track_group", 0);

    /**
     * The parameters every kind of this descriptor inherits.
     */
    public static final java.util.List DEFAULT_ITEMS = REGISTERED_PARAMETERS;

    protected GroupTrackOwner(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getInstanceClass()
    {
        return TrackGroupNode.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new TrackGroupNode();
    }

    @Override
    public void initializeParameters()
    {
        // Goes through register(), so a subclass that overrides either register method changes
        // what is collected.
        register();
    }

    public void register()
    {
        register(DEFAULT_ITEMS);
    }

    /**
     * Collects the parameters of this kind after those of the given parent list.
     */
    protected void register(final java.util.List items)
    {
        inheritParameters(items);
    }

    @Override
    public void initializeSettings()
    {
        // Settings are set up through unregister(); a subclass that overrides it without calling
        // super skips the inherited settings.
        unregister();
    }

    /**
     * Runs after the parameters are collected.
     */
    public void unregister()
    {
        super.initializeSettings();
    }

    /**
     * The class of the widgets of this kind; the kinds that are widgets name their own.
     */
    public Class widgetClass()
    {
        return getInstanceClass();
    }

    /**
     * The folder of the widget library the kind is listed under; the root unless the kind names one.
     */
    public String path()
    {
        return "";
    }

    /**
     * Each key is found by its string name, so renaming a string changes the key.
     */
    public DescriptorKey getTrackParameter()
    {
        return key("track");
    }

    public DescriptorKey getIndexParameter()
    {
        return key("index");
    }

    public DescriptorKey getSlotParameter()
    {
        return key("slot");
    }

    public DescriptorKey getModeParameter()
    {
        return key("mode");
    }

    public DescriptorKey getDepthParameter()
    {
        return key("depth");
    }
}
