package unnamed;

import com.drarovan.flt.document.core.master.MasterReplica;

import java.util.List;

/**
 * A primary parameter ({@link AbstractParameter40}) as its copies are made: its core view, its
 * replica and its backup. It is no timeline item: its selection, clip slot, persistence, reset
 * and replica steps act on its own values.
 */
public class CoreView extends AbstractParameter40 implements ReplicaRef, ReplicaCopy, BackupRef, ParameterCopy, ContentState
{
    protected CoreView()
    {
    }

    @Override
    public ParameterCopy copy()
    {
        return createCoreView();
    }

    /** Sets the primary, double, secondary and tertiary values; clearing the macros drops the modulator. */
    @Override
    protected void applyAll(final int primary, final double doubleValue, final int secondary, final int tertiary, final boolean clearMacros)
    {
        setPrimaryValueFromUser(primary);
        setDoubleValueFromUser(doubleValue);
        setSecondaryValueFromUser(secondary);
        setTertiaryValueFromUser(tertiary);
        if (clearMacros)
            setModulatorFromUser(null);
    }

    @Override
    protected ParameterItem createItem()
    {
        return new ParameterItem();
    }

    /** A primary parameter has only the one saved state. */
    @Override
    public ParameterState createState()
    {
        return ParameterState.DEFAULT;
    }

    /** A parameter that is its own replica has no change against it. */
    @Override
    protected ParameterChange computeMasterChange(final MasterReplica replica, final ReplicaContext context)
    {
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
        return containsMaster(replica);
    }

    @Override
    protected void doSetPersistent(final boolean persistent)
    {
        applyPersistent(persistent);
    }

    @Override
    protected void doApplyMasterReplica(final boolean flag, final MasterReplica replica, final ReplicaContext context)
    {
        if (replica instanceof CoreView && replica != this)
            doRestoreContent((CoreView) replica, flag);
    }

    /** Toggles the parameter's selection. */
    @Override
    protected void doToggle(final boolean first, final boolean second)
    {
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

    /** Sets every value back to its starting value and drops the modulator. */
    @Override
    protected void doReset()
    {
        applyAll(0, 0.0, 0, 0, true);
        setQuaternaryValueFromUser(0);
        setQuinaryValueFromUser(0);
        setSenaryValueFromUser(0);
        setSeptenaryValueFromUser(0);
        setStringValueFromUser("");
    }

    /** Starts the clip slot the parameter uses, if any. */
    @Override
    protected void doTriggerAt(final double beat, final boolean first, final boolean second)
    {
        if (getSlotData() != null)
            setSlotData(getSlotData());
    }

    @Override
    protected List collectMaster(final MasterReplica replica)
    {
        return collectReplicaNodes(replica);
    }

    /** The content of the replica: a copy of the parameter's own values. */
    @Override
    protected ContentState createMasterContent(final MasterReplica replica, final ReplicaContext context, final boolean contentChange)
    {
        return createCoreView();
    }

    @Override
    protected ContentState createContentFromReplicaCopy(final ReplicaCopy copy, final ReplicaContext context)
    {
        return copy instanceof CoreView ? (CoreView) copy : createCoreView();
    }

    /** The parameter keeps nothing cached to refresh. */
    @Override
    protected void doRefresh()
    {
    }

    /** Moves the parameter to the primary value at the target. */
    @Override
    protected void doMoveTo(final int target)
    {
        setPrimaryValueFromUser(target);
    }

    @Override
    protected boolean acceptsMaster(final MasterReplica replica, final ReplicaContext context)
    {
        return !isDisposed();
    }

    @Override
    protected boolean containsMaster(final MasterReplica replica)
    {
        return !collectReplicaNodes(replica).isEmpty();
    }

    /** Takes over the values of the content, a copy of a primary parameter. */
    @Override
    protected void doRestoreContent(final ContentState content, final boolean flag)
    {
        final CoreView source = (CoreView) content;
        applyAll(source.getPrimaryValue(), source.getDoubleValue(), source.getSecondaryValue(), source.getTertiaryValue(), false);
        setQuaternaryValueFromUser(source.getQuaternaryValue());
        setQuinaryValueFromUser(source.getQuinaryValue());
        setSenaryValueFromUser(source.getSenaryValue());
        setSeptenaryValueFromUser(source.getSeptenaryValue());
        setStringValueFromUser(source.getStringValue());
    }

    /** The parameter keeps nothing pending between updates. */
    @Override
    protected void doUpdate()
    {
    }

    /** The descriptor whose keys the recorded setters of {@link ParameterBase} use. */
    @Override
    public ParameterBaseClass getMetaClass()
    {
        return getParameterType();
    }
}
