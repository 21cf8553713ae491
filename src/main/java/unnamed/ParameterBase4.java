/*
 * Holds five observable properties of a voice parameter (voice count, name, position, sample array
 * and label) and notifies per-instance listeners when one changes. Each property follows one
 * chain: a final public setter calls a protected internal setter, which may clamp, then an apply
 * method that skips unchanged values, calls recordChange, stores the new value, calls an
 * on...Changed hook with the old value and fires listeners. Listener sets live in static maps
 * keyed by instance, created lazily and purged in dispose. The typed accessors at the end all
 * route to copy and getDescriptor.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ChangeGuard;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.FloatArrayView;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ParameterCopier;
import java.util.HashMap;

public abstract class ParameterBase4 extends ArchiveRef implements VoiceParameterModel {

    /**
     * Stored as a byte; applyVoiceCount keeps it within 2 to 8, while the initial 4 is assigned
     * directly.
     */
    protected byte voiceCount = 4;

    /**
     * Static, so one map serves all instances: it maps each instance to its ListenerSet, stays
     * null until the first addVoiceCountListener, and loses an entry on dispose or when that
     * instance's last listener is removed.
     */
    private static HashMap voiceListeners = null;

    protected String name = "";

    private static HashMap nameListeners = null;

    protected int position = 0;

    private static HashMap positionListeners = null;

    /**
     * Null until assigned; applySamples rejects null under assertions, so setSamplesDirect is the
     * only route that can store null again.
     */
    protected float[] samples = null;

    private static HashMap samplesListeners = null;

    protected String label = "";

    private static HashMap labelListeners = null;

    /**
     * True when assertions are disabled for this class, so every check guarded by it runs only
     * when assertions are enabled.
     */
    static final boolean assertionsDisabled = !ParameterBase4.class.desiredAssertionStatus();

    protected ParameterBase4() {
    }

    protected final void setSamplesDirect(float[] newSamples) {
        // Skips the guard, recordChange, the hook and listeners, so nothing is notified of the new
        // array.
        this.samples = newSamples;
    }

    @Override
    public void dispose() {
        // Under assertions, disposing twice fails here.
        if (!assertionsDisabled && !Assertions11.check(!isDisposed())) {
            throw new AssertionError();
        }
        // The static maps hold this instance as a key, so without these removals a disposed object
        // and its listeners would stay reachable through them.
        if (voiceListeners != null) {
            voiceListeners.remove(this);
        }
        if (nameListeners != null) {
            nameListeners.remove(this);
        }
        if (positionListeners != null) {
            positionListeners.remove(this);
        }
        if (samplesListeners != null) {
            samplesListeners.remove(this);
        }
        if (labelListeners != null) {
            labelListeners.remove(this);
        }
        // The superclass is disposed last, after the listener entries are gone.
        super.dispose();
    }

    public VoiceParameter copy() {
        // Copies through ParameterCopier; the casts throw ClassCastException unless the runtime
        // object is a VoiceParameter.
        return (VoiceParameter) new ParameterCopier().copy((VoiceParameter) this);
    }

    public VoiceParameterDescriptor getDescriptor() {
        return VoiceParameterDescriptor.INSTANCE;
    }

    public Event voiceCountEvent() {
        // Every public method starts with this access check; without assertions no access check
        // runs anywhere in this class.
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // A new Event is built on each call, pairing this instance with the descriptor's
        // voice-count property.
        return new Event(this, getDescriptor().voiceCountProperty());
    }

    @Override
    public int getVoiceCount() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return this.voiceCount;
    }

    public final void setVoiceCount(int j) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Final entry point; subclasses change behaviour by overriding setVoiceCountClamped or
        // applyVoiceCount instead.
        setVoiceCountClamped(j);
    }

    protected void setVoiceCountClamped(int j) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Clamps into 2..8 before applying: 12 becomes min(max(12,2),8) = 8, 0 becomes 2, 5 stays
        // 5.
        applyVoiceCount(Math.min(Math.max(j, 2), 8));
    }

    protected void applyVoiceCount(int j) {
        // Callers reaching this method directly must already pass a value in 2..8; only assertions
        // enforce that.
        if (!assertionsDisabled && !Assertions11.check(j >= 2)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(j <= 8)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // An unchanged value returns early, so no change is recorded and no listener fires.
        if (j != this.voiceCount) {
            // Recorded first, with the new value; storing, the hook and notification follow in
            // that order.
            recordChange(getDescriptor().voiceCountProperty(), this, j);
            byte oldCount = this.voiceCount;
            // The narrowing cast loses nothing because j is already within 2..8.
            this.voiceCount = (byte) j;
            // The hook receives the previous count while the field already holds the new one.
            onVoiceCountChanged(oldCount);
            if (voiceListeners != null) {
                ListenerSet listeners = (ListenerSet) voiceListeners.get(this);
                if (listeners != null) {
                    // Listeners receive the new value first and the old value second.
                    listeners.fireValueChanged(voiceCountEvent(), j, (int) oldCount);
                }
            }
        }
    }

    /**
     * No-op hook for subclasses; its argument is the old count.
     */
    protected void onVoiceCountChanged(int j) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    @Override
    public void addVoiceCountListener(ValueListener listener) {
        // Null listeners, and adding to a disposed instance, are rejected only under assertions.
        if (!assertionsDisabled && !Assertions11.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(!isDisposed())) {
            throw new AssertionError();
        }
        // The map and the per-instance set are created on demand, so instances that never get
        // listeners add no entries.
        if (voiceListeners == null) {
            voiceListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) voiceListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            voiceListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    @Override
    public void removeVoiceCountListener(ValueListener listener) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Under assertions, removing before any instance ever registered a listener fails here;
        // without assertions the null check below turns it into a no-op.
        if (!assertionsDisabled && !Assertions11.check(voiceListeners != null)) {
            throw new AssertionError();
        }
        if (voiceListeners != null) {
            ListenerSet listeners = (ListenerSet) voiceListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // Dropping the empty set keeps the static map from holding idle instances; a later
                // add simply creates a new set.
                if (listeners.getListenerCount() == 0) {
                    voiceListeners.remove(this);
                }
            }
        }
    }

    public NameView nameEvent() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Name and label events are built as NameView rather than Event.
        return new NameView(this, getDescriptor().nameProperty());
    }

    @Override
    public String getName() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return this.name;
    }

    public final void setName(String str) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        setNameInternal(str);
    }

    protected void setNameInternal(String str) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Unlike voice count and position, no clamping step sits between the internal setter and
        // apply.
        applyName(str);
    }

    protected void applyName(String newName) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Null is rejected only under assertions; without them the equals call below throws
        // NullPointerException.
        if (!assertionsDisabled && !Assertions11.check(newName != null)) {
            throw new AssertionError();
        }
        // String.equals compares contents, so an equal string in a different object counts as no
        // change.
        if (!newName.equals(this.name)) {
            recordChange(getDescriptor().nameProperty(), this, newName);
            String oldName = this.name;
            this.name = newName;
            onNameChanged(oldName);
            if (nameListeners != null) {
                ListenerSet listeners = (ListenerSet) nameListeners.get(this);
                if (listeners != null) {
                    // Listeners receive the new name then the old name.
                    listeners.fireValueChanged(nameEvent(), newName, oldName);
                }
            }
        }
    }

    protected void onNameChanged(String str) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    public void addNameListener(ValueListener listener) {
        if (!assertionsDisabled && !Assertions11.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (nameListeners == null) {
            nameListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) nameListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            nameListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeNameListener(ValueListener listener) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(nameListeners != null)) {
            throw new AssertionError();
        }
        if (nameListeners != null) {
            ListenerSet listeners = (ListenerSet) nameListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    nameListeners.remove(this);
                }
            }
        }
    }

    public Event positionEvent() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return new Event(this, getDescriptor().positionProperty());
    }

    @Override
    public int getPosition() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return this.position;
    }

    public final void setPosition(int j) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        setPositionInternal(j);
    }

    protected void setPositionInternal(int j) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Clamping to the full int range leaves every int unchanged, so any position is accepted;
        // the step keeps the chain in the same shape as voice count.
        applyPosition(Math.min(Math.max(j, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void applyPosition(int newPosition) {
        // Both bounds hold for every int, so these two checks cannot fail.
        if (!assertionsDisabled && !Assertions11.check(newPosition >= Integer.MIN_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(newPosition <= Integer.MAX_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Same order as voice count: early return when equal, record, store, hook with the old
        // value, notify.
        if (newPosition != this.position) {
            recordChange(getDescriptor().positionProperty(), this, newPosition);
            int oldPosition = this.position;
            this.position = newPosition;
            onPositionChanged(oldPosition);
            if (positionListeners != null) {
                ListenerSet listeners = (ListenerSet) positionListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(positionEvent(), newPosition, oldPosition);
                }
            }
        }
    }

    protected void onPositionChanged(int j) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    @Override
    public void addPositionListener(ValueListener listener) {
        if (!assertionsDisabled && !Assertions11.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(!isDisposed())) {
            throw new AssertionError();
        }
        // Like the other listener maps, this one is static and shared by all instances.
        if (positionListeners == null) {
            positionListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) positionListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            positionListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    @Override
    public void removePositionListener(ValueListener listener) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(positionListeners != null)) {
            throw new AssertionError();
        }
        if (positionListeners != null) {
            ListenerSet listeners = (ListenerSet) positionListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    positionListeners.remove(this);
                }
            }
        }
    }

    public FloatArrayView samplesEvent() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return new FloatArrayView(this, getDescriptor().samplesProperty());
    }

    @Override
    public float[] getSamples() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Returns the stored array itself, so a caller writing into it changes this parameter
        // without recordChange or listeners.
        return this.samples;
    }

    public final void setSamples(float[] samples2) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        setSamplesInternal(samples2);
    }

    protected void setSamplesInternal(float[] fArr) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Array changes are applied inside a guarded section
        ChangeGuard.enter(this);
        // applySamples calls ChangeGuard.checkEntered, so it runs here between enter and exit.
        applySamples(fArr);
        // Closes the section that enter opened for this instance.
        ChangeGuard.exit(this);
    }

    protected void applySamples(float[] fArr) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // The guard check comes before the null check and before any state change.
        ChangeGuard.checkEntered(this);
        if (!assertionsDisabled && !Assertions11.check(fArr != null)) {
            throw new AssertionError();
        }
        // Arrays inherit Object.equals, which compares references: a new array with the same
        // contents counts as a change, and the same array mutated in place counts as none.
        if (!fArr.equals(this.samples)) {
            recordChange(getDescriptor().samplesProperty(), this, fArr);
            float[] fArr2 = this.samples;
            // The caller's array is stored as is, so later writes to it show through getSamples.
            this.samples = fArr;
            onSamplesChanged(fArr2);
            if (samplesListeners != null) {
                ListenerSet listeners = (ListenerSet) samplesListeners.get(this);
                if (listeners != null) {
                    // The old array passed here is null on the first assignment after
                    // construction.
                    listeners.fireValueChanged(samplesEvent(), fArr, fArr2);
                }
            }
        }
    }

    protected void onSamplesChanged(float[] fArr) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    @Override
    public void addSamplesListener(ValueListener listener) {
        if (!assertionsDisabled && !Assertions11.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (samplesListeners == null) {
            samplesListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) samplesListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            samplesListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    @Override
    public void removeSamplesListener(ValueListener listener) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(samplesListeners != null)) {
            throw new AssertionError();
        }
        if (samplesListeners != null) {
            ListenerSet listeners = (ListenerSet) samplesListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    samplesListeners.remove(this);
                }
            }
        }
    }

    public NameView labelEvent() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return new NameView(this, getDescriptor().labelProperty());
    }

    public String getLabel() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return this.label;
    }

    public final void setLabel(String str) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        setLabelInternal(str);
    }

    protected void setLabelInternal(String str) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyLabel(str);
    }

    protected void applyLabel(String str) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(str != null)) {
            throw new AssertionError();
        }
        // Label follows the name chain exactly: equals comparison, record, store, hook with the
        // old label, notify.
        if (!str.equals(this.label)) {
            recordChange(getDescriptor().labelProperty(), this, str);
            String oldLabel = this.label;
            this.label = str;
            onLabelChanged(oldLabel);
            if (labelListeners != null) {
                ListenerSet listeners = (ListenerSet) labelListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(labelEvent(), str, oldLabel);
                }
            }
        }
    }

    protected void onLabelChanged(String str) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    public void addLabelListener(ValueListener listener) {
        if (!assertionsDisabled && !Assertions11.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (labelListeners == null) {
            labelListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) labelListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            labelListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeLabelListener(ValueListener listener) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions11.check(labelListeners != null)) {
            throw new AssertionError();
        }
        if (labelListeners != null) {
            ListenerSet listeners = (ListenerSet) labelListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    labelListeners.remove(this);
                }
            }
        }
    }

    @Override
    public final void onParameterChange(int i1, int i2, float f) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Final wrapper so the access check always precedes the subclass's applyParameterChange;
        // what the three arguments mean is left to subclasses.
        applyParameterChange(i1, i2, f);
    }

    protected abstract void applyParameterChange(int i1, int i2, float f);

    @Override
    public final void reset() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // reset and init follow the same shape: final wrappers delegating to the abstract onReset
        // and onInit.
        onReset();
    }

    protected abstract void onReset();

    @Override
    public final void init() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        onInit();
    }

    protected abstract void onInit();

    // Typed accessors required by the inherited types
    @Override
    public ParameterType9 getParameterType() {
        // Getter-style accessors return the descriptor singleton and copy-style ones return
        // copy(), so those two methods decide every accessor below.
        return getDescriptor();
    }

    @Override
    public Container copyContainer() {
        return copy();
    }

    @Override
    public ArchiveRefDescriptor getArchiveRefDescriptor() {
        return getDescriptor();
    }

    @Override
    public ArchiveRef copyArchiveRef() {
        return copy();
    }

    @Override
    public ClipView getClip() {
        return getDescriptor();
    }

    @Override
    public DeviceView copyDeviceView() {
        return copy();
    }

    @Override
    public ConfigFactory getConfigFactory() {
        return getDescriptor();
    }

    @Override
    public BaseObject8 copyBaseObject() {
        return copy();
    }

    @Override
    public Controller getController() {
        return getDescriptor();
    }

    @Override
    public HandleRef copyHandleRef() {
        return copy();
    }

    @Override
    public AbstractNode copyNode() {
        return copy();
    }

    @Override
    public ParameterSource3 getParameterSource() {
        return getDescriptor();
    }

    @Override
    public Object clone() {
        // clone goes through ParameterCopier rather than super.clone.
        return copy();
    }
}
