package unnamed;

import com.drarovan.ramona.core.OwnerNode;
import com.drarovan.ramona.protocol.ValueSource;

/**
 * Base of the bindings that expose the values of an owner node to the protocol, one value source
 * for each value; a binding is attached to one owner at a time.
 */
public abstract class BindingBase
{
    /**
     * Null while detached; a binding has at most one owner at a time.
     */
    private OwnerNode attached;

    protected BindingBase()
    {
    }

    /** The context that gives the empty source. */
    public SourceContext getContext()
    {
        // Always the shared default context, whatever owner the binding is attached to.
        return SourceContext.DEFAULT;
    }

    protected void attach(final OwnerNode owner)
    {
        // Attaching needs a non-null owner and no current one, so a binding must be detached
        // before it moves. The check runs only with assertions enabled.
        assert Preconditions.check(owner != null && attached == null);
        attached = owner;
    }

    protected void detach(final OwnerNode owner)
    {
        // Only the attached owner may detach. With no owner attached, the check passes only for a
        // null argument.
        assert Preconditions.check(attached == owner);
        attached = null;
    }

    /** The owner the binding is attached to, or null. */
    public OwnerNode getAttached()
    {
        return attached;
    }

    /**
     * One source per exposed value. Each subclass supplies every source, since all of these
     * methods are abstract.
     */
    protected abstract ValueSource getNameSource();

    protected abstract ValueSource getColorSource();

    protected abstract ValueSource getVolumeSource();

    protected abstract ValueSource getPanSource();

    protected abstract ValueSource getMuteSource();

    protected abstract ValueSource getSoloSource();

    protected abstract ValueSource getArmSource();

    protected abstract ValueSource getMonitorSource();

    protected abstract ValueSource getActivatedSource();

    protected abstract ValueSource getSelectedSource();

    protected abstract ValueSource getExistsSource();

    protected abstract ValueSource getPositionSource();

    protected abstract ValueSource getTypeSource();

    protected abstract ValueSource getIconSource();

    protected abstract ValueSource getMeterSource();

    protected abstract ValueSource getPeakSource();

    protected abstract ValueSource getRmsSource();

    protected abstract ValueSource getSendSource();

    protected abstract ValueSource getCrossfadeSource();

    protected abstract ValueSource getPitchSource();

    protected abstract ValueSource getGainSource();

    protected abstract ValueSource getTimbreSource();

    protected abstract ValueSource getPressureSource();

    protected abstract ValueSource getVelocitySource();

    protected abstract ValueSource getReleaseVelocitySource();

    protected abstract ValueSource getDurationSource();

    protected abstract ValueSource getChanceSource();

    protected abstract ValueSource getRepeatSource();

    protected abstract ValueSource getOccurrenceSource();

    protected abstract ValueSource getRecurrenceSource();

    protected abstract ValueSource getEnabledSource();

    protected abstract ValueSource getVisibleSource();

    protected abstract ValueSource getExpandedSource();

    protected abstract ValueSource getLabelSource();

    protected abstract ValueSource getValueDisplaySource();

    protected abstract ValueSource getModulatedValueSource();

    protected abstract ValueSource getRangeSource();

    protected abstract ValueSource getStepCountSource();

    protected abstract ValueSource getFocusSource();

    protected abstract ValueSource getHoverSource();

    protected abstract ValueSource getPinnedSource();

    protected abstract ValueSource getAutomationSource();

    protected abstract ValueSource getAutomationModeSource();

    protected abstract ValueSource getAutomationWriteSource();

    protected abstract ValueSource getAutomationOverrideSource();

    protected abstract ValueSource getAutomationLatchSource();

    protected abstract ValueSource getRecordSource();

    protected abstract ValueSource getPlaybackSource();

    protected abstract ValueSource getAutomationTouchSource();
}
