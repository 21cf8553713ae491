package unnamed;

import com.drarovan.flt.document.core.master.MasterReplica;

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
        // Returns a new core view of this parameter's values, never this object itself.
        return createCoreView();
    }

    /** Sets the primary, double, secondary and tertiary values; clearing the macros drops the modulator. */
    @Override
    protected void applyAll(final int primary, final double doubleValue, final int secondary, final int tertiary, final boolean clearMacros)
    {
        // The four values are set in this order; the modulator is touched only when clearMacros is
        // true.
        setPrimaryValueFromUser(primary);
        setDoubleValueFromUser(doubleValue);
        setSecondaryValueFromUser(secondary);
        setTertiaryValueFromUser(tertiary);
        if (clearMacros)
            setModulatorFromUser(null);
    }

    /** A primary parameter has only the one saved state. */
    @Override
    public ParameterState createState()
    {
        return ParameterState.DEFAULT;
    }

    @Override
    protected void doApplyMasterReplica(final boolean flag, final MasterReplica replica, final ReplicaContext context)
    {
        // Only another CoreView is restored from; a replica of another kind, or this parameter
        // itself, is ignored.
        if (replica instanceof CoreView && replica != this)
            doRestoreContent((CoreView) replica, flag);
    }

    /** Sets every value back to its starting value and drops the modulator. */
    @Override
    protected void doReset()
    {
        // With clearMacros true the modulator is dropped too. The last four values and the string
        // are zeroed or emptied separately.
        applyAll(0, 0.0, 0, 0, true);
        setQuaternaryValueFromUser(0);
        setQuinaryValueFromUser(0);
        setSenaryValueFromUser(0);
        setSeptenaryValueFromUser(0);
        setStringValueFromUser("");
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
        // A CoreView copy serves as the content unchanged; any other copy gives a fresh copy of
        // this parameter.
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

    /** Takes over the values of the content, a copy of a primary parameter. */
    @Override
    protected void doRestoreContent(final ContentState content, final boolean flag)
    {
        // Throws ClassCastException for content that isn't a CoreView.
        final CoreView source = (CoreView) content;
        // false keeps the current modulator; a restore copies values only, no modulator.
        applyAll(source.getPrimaryValue(), source.getDoubleValue(), source.getSecondaryValue(), source.getTertiaryValue(), false);
        setQuaternaryValueFromUser(source.getQuaternaryValue());
        setQuinaryValueFromUser(source.getQuinaryValue());
        setSenaryValueFromUser(source.getSenaryValue());
        setSeptenaryValueFromUser(source.getSeptenaryValue());
        setStringValueFromUser(source.getStringValue());
    }

    /** The descriptor whose keys the recorded setters of {@link ParameterBase} use. */
    @Override
    public ParameterBaseClass getMetaClass()
    {
        return getParameterType();
    }
}
