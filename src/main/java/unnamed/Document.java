package unnamed;

import com.drarovan.flt.document.core.master.AutomationSettings;
import com.drarovan.flt.document.core.master.DeviceHost;
import com.drarovan.flt.document.core.master.PropertyAccess;
import com.drarovan.flt.document.core.master.PropertyChangeCommand;
import com.drarovan.flt.document.core.master.device.DeviceChain;
import com.drarovan.ramona.core.AbstractNode;

/**
 * A document open in the program: the root of its node tree, which holds the device chain, and the
 * master that runs its commands and keeps its undo history.
 */
public class Document extends DeviceHost implements com.drarovan.flt.document.core.iface.Document, com.drarovan.flt.document.core.iface.EditorContext,
    com.drarovan.flt.document.core.iface.DocumentContext,
    DocumentModel, DocumentInterface, com.drarovan.flt.document.core.iface.DocumentScope
{
    private final AutomationSettings master = new AutomationSettings();
    private final DeviceChain deviceChain = new DeviceChain();
    private final DisplaySettings displaySettings = new DisplaySettings();
    /**
     * Lanes keep the order they were added in, which findLanes and findPoint rely on.
     */
    private final java.util.List<Lane> lanes = new java.util.ArrayList<>();
    private final java.util.List<SampleLane> sampleLanes = new java.util.ArrayList<>();
    private final ArrangerEditor root = new ArrangerEditor();
    private final com.drarovan.flt.document.core.master.GroupTrack rootGroup = new com.drarovan.flt.document.core.master.GroupTrack();
    private final AutomationDisplay automationDisplay = new AutomationDisplay();
    private final SelectionState timeSelection = new SelectionState();
    /**
     * The clip model's default value is 0, with bounds 0 to 1.
     */
    private final DocumentClipModel modelObject = new DocumentClipModel(0.0, 0.0, 1.0);
    private final FlagSetting enabledSetting = new FlagSetting(true);
    /**
     * Null until setDefaultAction is called; until then executeDefaultAction does nothing.
     */
    private Runnable defaultAction;
    private final DocumentPreferences preferences = new DocumentPreferences();
    /**
     * Null until a clip is set for editing.
     */
    private Owner editedClip;

    public Document()
    {
        adopt(deviceChain);
        addComponent(master);
        addComponent(root);
        master.setDocument(this);
        rootGroup.setParent(null, master);
        // The device chain plays on the first channel of the root group's channel slots.
        deviceChain.setChannel(new Channel(rootGroup, 0));
        root.setDocument(master);
        // Must come before timeSelection.setArranger below, which reads this arranger back from
        // root.
        root.setArranger(new ArrangerView(this));
        timeSelection.setDocument(master);
        timeSelection.setArranger(root.getArranger());
        adopt(modelObject);
    }

    /** The document's settings, as its nodes look them up: curve models are cached for snapping. */
    @Override
    public com.drarovan.flt.document.core.iface.DocumentSettings settings()
    {
        return settings;
    }

    private final com.drarovan.flt.document.core.iface.DocumentSettings settings = new com.drarovan.flt.document.core.iface.DocumentSettings(true);

    /** The clip model the document's editors edit when its timeline is not active. */
    public DocumentClipModel getModelObject()
    {
        return modelObject;
    }

    /** The project the document's editors work in: its master. */
    @Override
    public AutomationSettings getProject()
    {
        return master;
    }

    /** The arranger's selection model of this document, which is also its editor. */
    public ArrangerEditor getRoot()
    {
        return root;
    }

    public BoolSetting getEnabledSetting()
    {
        return enabledSetting;
    }

    /** Sets what the document does for its default action (a double click on it, say). */
    public void setDefaultAction(final Runnable defaultAction)
    {
        // Passing null clears the action.
        this.defaultAction = defaultAction;
    }

    public void executeDefaultAction()
    {
        if (defaultAction != null)
            defaultAction.run();
    }

    /** The first lane at the point (x a time, y a height), or a hit without a lane. */
    public PointHit findPoint(final int x, final int y)
    {
        // Searches a zero-size rectangle at the point; where lanes overlap, the one added earliest
        // wins.
        final java.util.List<Lane> found = findLanes(x, x, y, y);
        return new PointHit(found.isEmpty() ? null : found.get(0), x, y);
    }

    public AutomationSettings getMaster()
    {
        return master;
    }

    /** The group that holds the arranger's tracks. */
    public com.drarovan.flt.document.core.master.GroupTrack getRootGroup()
    {
        return rootGroup;
    }

    public AutomationDisplay getAutomationDisplay()
    {
        return automationDisplay;
    }

    /** The time selection of the arranger's tracks, which the time-selection edits act on. */
    public SelectionState getTimeSelection()
    {
        return timeSelection;
    }

    @Override
    public DisplaySettings getDisplaySettings()
    {
        return displaySettings;
    }

    /** Invalidates the handle of a node of this document, so that the node is redone. */
    public void invalidate(final NodeHandle handle)
    {
        handle.invalidate();
    }

    public DeviceChain getDeviceChain()
    {
        return deviceChain;
    }

    /** Adds a lane to the document's timeline. */
    public void addLane(final Lane lane)
    {
        // Timeline lanes are adopted into the node tree and searched by findLanes.
        adopt(lane);
        lanes.add(lane);
    }

    /** Adds a sampler lane to the document. */
    public void addLane(final SampleLane lane)
    {
        // Sampler lanes are only listed: they are not adopted, not searched by findLanes, and they
        // are removed last-in first-out.
        sampleLanes.add(lane);
    }

    /** Removes the sampler lane added last; nothing happens when there is none. */
    public void removeLane()
    {
        if (!sampleLanes.isEmpty())
            sampleLanes.remove(sampleLanes.size() - 1);
    }

    /** The lanes that overlap the rectangle, in the order they were added. */
    public java.util.List<Lane> findLanes(final double start, final double end, final double top, final double bottom)
    {
        // Always a new list, empty when no lane intersects.
        final java.util.List<Lane> found = new java.util.ArrayList<>();
        for (final Lane lane : lanes)
        {
            if (lane.intersects(start, end, top, bottom))
                found.add(lane);
        }
        return found;
    }

    /**
     * Called by a node of this document before one of its properties takes a new value: the change
     * goes onto the master's undo history, unless it is the master undoing a change.
     */
    public void recordUndo(final AbstractNode node, final Object key)
    {
        // Nothing is recorded while the master undoes, so undoing pushes no new history; keys that
        // are not DescriptorKeys carry no descriptor and are skipped.
        if (master.isUndoing() || !(key instanceof DescriptorKey))
            return;
        final ParameterSource3 descriptor = ((DescriptorKey) key).getDescriptor();
        // Only a PropertyAccess descriptor that handles this key yields an undo step; other
        // changes go unrecorded.
        if (descriptor instanceof PropertyAccess && ((PropertyAccess) descriptor).handles(key))
            master.execute(new PropertyChangeCommand(master, node, key, (PropertyAccess) descriptor));
    }

    /** Undoes the latest step of the document; false when there is none. */
    public boolean undo()
    {
        return master.undo();
    }

    /** The document's tracks with clips (its lanes), from top to bottom. */
    public com.drarovan.flt.document.core.master.TrackList getTrackList()
    {
        // Built anew on every call from the root group's lanes, not from the lanes added through
        // addLane.
        return new com.drarovan.flt.document.core.master.TrackList("tracks", rootGroup.getLanes());
    }

    public DocumentPreferences getPreferences()
    {
        return preferences;
    }

    /** The clip the clip editor shows, or null. */
    public Owner getEditedClip()
    {
        return editedClip;
    }

    public void setEditedClip(final Owner clip)
    {
        this.editedClip = clip;
    }
}
