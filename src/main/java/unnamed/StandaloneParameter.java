package unnamed;

import com.drarovan.flt.document.core.master.MasterReplica;

import java.util.List;

/**
 * A parameter that is no timeline item and is its own replica: its selection, clip slot,
 * persistence and replica steps act on its own fields.
 */
public abstract class StandaloneParameter extends ParameterBase
{
    @Override
    protected ParameterItem createItem()
    {
        return new ParameterItem();
    }

    /** A parameter that is its own replica has no change against it. */
    @Override
    protected ParameterChange computeMasterChange(final MasterReplica replica, final ReplicaContext context)
    {
        // Null means there is no change to apply.
        return null;
    }

    @Override
    protected ParameterState createMasterState(final MasterReplica replica, final ReplicaContext context)
    {
        return createState();
    }

    @Override
    protected boolean matchesMaster(final MasterReplica replica, final ReplicaContext context)
    {
        // Matches exactly when the parameter holds nodes for this replica.
        return containsMaster(replica);
    }

    @Override
    protected void doSetPersistent(final boolean persistent)
    {
        applyPersistent(persistent);
    }

    /** Toggles the parameter's selection. */
    @Override
    protected void doToggle(final boolean first, final boolean second)
    {
        // Both flags are ignored; every call flips the selection.
        setSelected(!isSelected());
    }

    @Override
    protected void doSelect(final boolean selected)
    {
        setSelected(selected);
    }

    @Override
    protected void doUseClip(final ClipSlotData clip)
    {
        setSlotData(clip);
    }

    @Override
    protected void doMarkClipSlot(final boolean flag, final ClipSlotData clip)
    {
        applySlotMark(flag, clip);
    }

    /** Starts the clip slot the parameter uses, if any. */
    @Override
    protected void doTriggerAt(final double beat, final boolean first, final boolean second)
    {
        // Setting the same slot data again starts it. With no slot nothing happens, and the beat
        // and flags play no part.
        if (getSlotData() != null)
            setSlotData(getSlotData());
    }

    @Override
    protected List collectMaster(final MasterReplica replica)
    {
        return collectReplicaNodes(replica);
    }

    @Override
    protected boolean acceptsMaster(final MasterReplica replica, final ReplicaContext context)
    {
        // Any replica is accepted until the parameter is disposed.
        return !isDisposed();
    }

    @Override
    protected boolean containsMaster(final MasterReplica replica)
    {
        // Uses the same collection as collectMaster, so this is true exactly when that list is
        // non-empty.
        return !collectReplicaNodes(replica).isEmpty();
    }

    /** The parameter keeps nothing pending between updates. */
    @Override
    protected void doUpdate()
    {
    }
}
