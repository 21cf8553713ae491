package unnamed;

/**
 * The mixer: the concrete {@link MixerWidgetBase}, a group of the document's tracks shown as channel
 * strips, of the kind {@link MixerButtonsWidgetType}.
 */
public class MixerWidget extends MixerWidgetBase implements MixerContext
{
    private final TrackBindings bindings = new TrackBindings();

    /**
     * Insertion order follows the root group's track order, and keying by track lets
     * getChannelPanel find a track's panel.
     */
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
        // The actions are rebuilt for each document because their lambdas capture this document's
        // root group and device chain.
        offerInsertActions(document);
        // Each old panel is detached and disposed before the map is cleared, so no stale panel
        // stays a child.
        for (final MixerChannelPanel panel : channelPanels.values())
        {
            removeChild(panel);
            panel.dispose();
        }
        channelPanels.clear();
        for (final com.drarovan.flt.document.core.master.ArrangerTrack track : document.getRootGroup().getChildren())
        {
            // The mixer passes itself as the panel's context.
            final MixerChannelPanel panel = MixerChannelPanel.create(track, spec, this);
            addChild(panel);
            channelPanels.put(track, panel);
        }
    }

    /**
     * The mixer's actions that add to the document: a new track pasted after the root group's tracks,
     * and the popup that inserts a channel into a slot of the root group, from the device chain's
     * channel.
     */
    private void offerInsertActions(final Document document)
    {
        getActions().clear();
        final com.drarovan.flt.document.core.master.GroupTrack root = document.getRootGroup();
        // The insert index is the child count read when the action runs, so the new track always
        // lands after the last one.
        addAction(ActionItem.createWithAction("Insert Track", () -> root.paste(new com.drarovan.flt.document.core.master.TrackHeaders(
            java.util.List.of(new ArrangerLane(TrackKind.MAIN_TRACK, ChannelType.AUDIO))), root.getChildren().size())));
        addAction(ActionItem.createWithAction("Insert Channel",
            () -> popup = com.drarovan.flt.widget.core.timeline.ChannelInsertGrid.create(() -> this, document.getDeviceChain())));
    }

    /** The popup the mixer opened last, or null. */
    public PopupMenuModel getPopup()
    {
        return popup;
    }

    private PopupMenuModel popup;

    /** Lays the channel panels out side by side, each an equal share of the width. */
    @Override
    public void setBounds(final long width, final long height)
    {
        super.setBounds(width, height);
        final java.util.List<Component> panels = getChildComponents();
        for (int i = 0; i < panels.size(); i++)
        {
            // Integer division: width 1000 with 3 panels gives each 333, at x 0, 333 and 666,
            // leaving 1 unused. With no panels the loop does not run, so nothing divides by zero.
            panels.get(i).setBounds(width / panels.size(), height);
            panels.get(i).setLocation(i * (width / panels.size()), 0);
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
