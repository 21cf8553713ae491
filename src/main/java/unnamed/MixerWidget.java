package unnamed;

/**
 * The mixer: the concrete {@link MixerWidgetBase}, a group of the document's tracks shown as channel
 * strips, of the kind {@link MixerButtonsWidgetType}.
 */
public class MixerWidget extends MixerWidgetBase implements MixerContext
{
    private final TrackBindings bindings = new TrackBindings();

    private final java.util.Map<com.drarovan.flt.document.core.master.ArrangerTrack, MixerChannelPanel> channelPanels =
        new java.util.LinkedHashMap<>();

    public MixerWidget()
    {
    }

    @Override
    public TrackBindings bindings()
    {
        return bindings;
    }

    /**
     * Shows the document's channels: a channel panel for each track of its root group (a group's
     * panel lists the group's tracks below it), in place of the panels shown so far.
     */
    public void showDocument(final Document document, final PanelSpec spec)
    {
        for (final MixerChannelPanel panel : channelPanels.values())
        {
            removeChild(panel);
            panel.dispose();
        }
        channelPanels.clear();
        for (final com.drarovan.flt.document.core.master.ArrangerTrack track : document.getRootGroup().getChildren())
        {
            final MixerChannelPanel panel = MixerChannelPanel.create(track, spec, this);
            addChild(panel);
            channelPanels.put(track, panel);
        }
    }

    /** The channel panel that shows the track, or null. */
    public MixerChannelPanel getChannelPanel(final com.drarovan.flt.document.core.master.ArrangerTrack track)
    {
        return channelPanels.get(track);
    }

    @Override
    public MixerWidget getWidget()
    {
        return this;
    }

    @Override
    public MixerButtonsWidgetType getWidgetDescriptor()
    {
        return MixerButtonsWidgetType.INSTANCE;
    }

    @Override
    public GroupTrackOwner getGroupOwner()
    {
        return getWidgetDescriptor();
    }
}
