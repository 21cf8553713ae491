/*
 * Supplies value sources for a binding: almost every getter returns the context's empty source,
 * while the automation getters (automation, mode, write, override, latch and touch) return the
 * source stored in the attached owner's settings. The owner is stored by attach and cleared by
 * detach, so the automation getters only work between those calls; with no owner, getDefaultSource
 * throws a NullPointerException. Record and playback stay on the empty source even though they sit
 * among the automation getters.
 */
package unnamed;

import com.drarovan.flt.document.core.master.AutomationSettings;

public abstract class AbstractDeviceBinding extends BindingBase {
    /**
     * Set in attach and cleared in detach, so it is null whenever the binding is not attached;
     * getDefaultSource reads it on every automation getter call.
     */
    protected com.drarovan.ramona.core.OwnerNode owner;

    /**
     * Each empty-source getter asks getContext() on every call instead of caching a source, so it
     * reflects whatever context the base class holds at that moment.
     */
    @Override
    protected com.drarovan.ramona.protocol.ValueSource getNameSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getColorSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getVolumeSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getPanSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getMuteSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getSoloSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getArmSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getMonitorSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getActivatedSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getSelectedSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getExistsSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getPositionSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getTypeSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getIconSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getMeterSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getPeakSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getRmsSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getSendSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getCrossfadeSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getPitchSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getGainSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getTimbreSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getPressureSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getVelocitySource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getReleaseVelocitySource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getDurationSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getChanceSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getRepeatSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getOccurrenceSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getRecurrenceSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getEnabledSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getVisibleSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getExpandedSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getLabelSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getValueDisplaySource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getModulatedValueSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getRangeSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getStepCountSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getFocusSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getHoverSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getPinnedSource() {
        return getContext().getEmptySource();
    }

    /**
     * Casts the owner's settings to AutomationSettings, so an owner whose settings are of another
     * type makes every automation getter throw ClassCastException. It is protected and not final,
     * so a subclass can override it to redirect all of those getters at once.
     */
    protected com.drarovan.ramona.protocol.ValueSource getDefaultSource() {
        return ((AutomationSettings)this.owner.getSettings()).getSource();
    }

    /**
     * Delegates to getDefaultSource, as do the mode, write, override, latch and touch getters, so
     * changing that one method changes all six.
     */
    @Override
    protected com.drarovan.ramona.protocol.ValueSource getAutomationSource() {
        return this.getDefaultSource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getAutomationModeSource() {
        return this.getDefaultSource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getAutomationWriteSource() {
        return this.getDefaultSource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getAutomationOverrideSource() {
        return this.getDefaultSource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getAutomationLatchSource() {
        return this.getDefaultSource();
    }

    /**
     * Unlike its automation neighbours, recording and playback (the next method) report the empty
     * source, not the owner's automation source.
     */
    @Override
    protected com.drarovan.ramona.protocol.ValueSource getRecordSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getPlaybackSource() {
        return getContext().getEmptySource();
    }

    @Override
    protected com.drarovan.ramona.protocol.ValueSource getAutomationTouchSource() {
        return this.getDefaultSource();
    }

    /**
     * super.attach runs before the field is set, so any automation getter reached from inside
     * super.attach still sees the old owner, normally null.
     */
    @Override
    protected void attach(final com.drarovan.ramona.core.OwnerNode owner) {
        super.attach(owner);
        this.owner = owner;
    }

    @Override
    protected void detach(final com.drarovan.ramona.core.OwnerNode owner) {
        // Both checks run only when assertions are enabled: the owner must be non-null and the
        // same object passed to attach. Without assertions, a mismatched owner is still cleared.
        assert DebugChecks.verify(owner != null);
        assert DebugChecks.verify(this.owner == owner);
        // The field is cleared before super.detach, the reverse of attach, so an automation getter
        // reached during base-class teardown fails rather than use a detached owner.
        this.owner = null;
        super.detach(owner);
    }
}
