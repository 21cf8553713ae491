/*
 * Keeps seven observable settings of a channel-bound parameter (five booleans plus a write and a
 * read automation mode) and tells registered listeners when any of them changes. Every setting
 * follows one path. The public setter passes to a protected apply method, which does nothing when
 * the value is unchanged. Otherwise it stores the new value, calls an overridable hook with the
 * old one, then fires this instance's listener set with a parameter reference built from the
 * channel. Listener sets sit in static maps shared by every instance and keyed by the instance, so
 * dispose must drop this instance's entries. The device and channel come from subclasses, and the
 * interface getters at the end simply forward to one of the two.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModeEvent;

import java.util.HashMap;

/**
 * Subclasses must supply getDevice. They must also override getChannel for anything that builds a
 * parameter reference or uses a channel-backed getter, since the base getChannel throws.
 */
public abstract class ParameterBase9
extends Component
implements ParameterHost2 {

   /**
    * Fields start at their declared defaults: active and enabled true; muted, soloed and recording
    * false; both modes NEVER.
    */
   protected ParameterBase9() {}

   /**
    * Stores both modes directly, bypassing applyWriteMode and applyReadMode, so no hook runs and
    * no listener is told. No non-null assertion is made here, unlike in those apply methods. Being
    * final, subclasses cannot alter it.
    */
   final protected void assignModes(final AutomationMode writeMode,
                                    final AutomationMode readMode) {
      this.writeMode = writeMode;
      this.readMode = readMode;
   }

   @Override
   public void dispose() {
      // Disposing twice trips this assertion when assertions are enabled.
      assert Asserts3.check(!isDisposed());

      // The maps are static, so without these removals a disposed instance and its listeners would
      // stay reachable from them. A null map just means no listener of that kind was ever added,
      // so nothing needs removing.
      if (activeListeners != null) activeListeners.remove(this);
      if (enabledListeners != null) enabledListeners.remove(this);
      if (mutedListeners != null) mutedListeners.remove(this);
      if (soloedListeners != null) soloedListeners.remove(this);
      if (writeModeListeners != null) writeModeListeners.remove(this);
      if (readModeListeners != null) readModeListeners.remove(this);
      if (recordingListeners != null) recordingListeners.remove(this);

      super.dispose();
   }

   public abstract Device4 getDevice();
   /**
    * The base version always throws IllegalStateException. Every getXParameter method and each
    * channel-backed getter below therefore fails unless a subclass overrides this.
    */
   public MixerChannel getChannel() { throw new IllegalStateException(); }

   public BoolParameterRef getActiveParameter() {
      assert isAccessAllowed();
      // A fresh reference is built on each call, pairing this instance with the channel's field
      // for the active flag. Listeners receive it as the first argument of fireValueChanged.
      return new BoolParameterRef(this, getChannel().getActiveField());
   }

   public boolean isActive() {
      assert isAccessAllowed();
      return active;
   }

   public void setActive(boolean active) {
      assert isAccessAllowed();
      applyActive(active);
   }

   /**
    * Worked case: with active true, applyActive(false) stores false, calls onActiveChanged(true),
    * then fires new value false over old value true. A second applyActive(false) finds no change,
    * so neither the hook nor the listeners run.
    */
   protected void applyActive(boolean active) {
      assert isAccessAllowed();
      if (active != this.active) {
         final boolean oldActive = this.active;
         // The field is updated before the hook, so an override of onActiveChanged reads the new
         // value and gets the old one as its argument.
         this.active = active;
         onActiveChanged(oldActive);
         // A null map or missing set means nobody listens. getActiveParameter, and with it
         // getChannel, is only called when a set exists. If it throws, the new value and the hook
         // have already taken effect.
         if (activeListeners != null) {
            ListenerSet set = (ListenerSet) activeListeners.get(this);
            if (set != null) set.fireValueChanged(getActiveParameter(),
                                                  active,
                                                  oldActive);
         }
      }
   }

   /**
    * Empty hook for subclasses. It runs after the field changes and before listeners are told,
    * whether the change came from setActive or a direct applyActive call.
    */
   protected void onActiveChanged(boolean oldActive) {
      assert isAccessAllowed();
   }

   public void addActiveListener(ValueListener listener) {
      assert Asserts3.check(listener != null);
      assert isAccessAllowed();
      assert Asserts3.check(!isDisposed());

      // The map and this instance's set are made lazily on the first listener; later calls reuse
      // them. The static maps are never set back to null once created.
      if (activeListeners == null) activeListeners = new HashMap();
      ListenerSet set = (ListenerSet) activeListeners.get(this);
      if (set == null) {
         set = new ListenerSet();
         activeListeners.put(this, set);
      }
      set.addListener(listener);
   }

   public void removeActiveListener(ValueListener listener) {
      assert isAccessAllowed();
      // The assertion flags removal before any map was created. With assertions off, the null
      // check turns that into a no-op, as is removal from an instance that has no set.
      assert Asserts3.check(activeListeners != null);
      if (activeListeners != null) {
         ListenerSet set = (ListenerSet) activeListeners.get(this);
         if (set != null) {
            set.removeListener(listener);
            // Dropping the empty set stops the static map from holding this instance once its last
            // listener is gone. A later add then starts a fresh set.
            if (set.getListenerCount() == 0) activeListeners.remove(this);
         }
      }
   }

   public BoolParameterRef getEnabledParameter() {
      assert isAccessAllowed();
      // Same construction as getActiveParameter, using the channel's enabled field.
      return new BoolParameterRef(this, getChannel().getEnabledField());
   }

   public boolean isEnabled() {
      assert isAccessAllowed();
      return enabled;
   }

   public void setEnabled(boolean enabled) {
      assert isAccessAllowed();
      applyEnabled(enabled);
   }

   /**
    * Same compare, store, hook, notify order as applyActive. Enabled starts true, so the first
    * real change fires false over true.
    */
   protected void applyEnabled(boolean enabled) {
      assert isAccessAllowed();
      if (enabled != this.enabled) {
         final boolean oldEnabled = this.enabled;
         this.enabled = enabled;
         onEnabledChanged(oldEnabled);
         if (enabledListeners != null) {
            ListenerSet set = (ListenerSet) enabledListeners.get(this);
            if (set != null) set.fireValueChanged(getEnabledParameter(),
                                                  enabled,
                                                  oldEnabled);
         }
      }
   }

   protected void onEnabledChanged(boolean oldEnabled) {
      assert isAccessAllowed();
   }

   public void addEnabledListener(ValueListener listener) {
      assert Asserts3.check(listener != null);
      assert isAccessAllowed();
      assert Asserts3.check(!isDisposed());

      // Same lazy creation as addActiveListener, in the map kept for enabled listeners.
      if (enabledListeners == null) enabledListeners = new HashMap();
      ListenerSet set = (ListenerSet) enabledListeners.get(this);
      if (set == null) {
         set = new ListenerSet();
         enabledListeners.put(this, set);
      }
      set.addListener(listener);
   }

   public void removeEnabledListener(ValueListener listener) {
      assert isAccessAllowed();
      assert Asserts3.check(enabledListeners != null);
      if (enabledListeners != null) {
         ListenerSet set = (ListenerSet) enabledListeners.get(this);
         if (set != null) {
            set.removeListener(listener);
            // Removes the empty set so the shared map does not keep this instance.
            if (set.getListenerCount() == 0) enabledListeners.remove(this);
         }
      }
   }

   public BoolParameterRef getMutedParameter() {
      assert isAccessAllowed();
      // Built from the channel's muted field; like every reference here, it needs an overriding
      // getChannel.
      return new BoolParameterRef(this, getChannel().getMutedField());
   }

   public boolean isMuted() {
      assert isAccessAllowed();
      return muted;
   }

   public void setMuted(boolean muted) {
      assert isAccessAllowed();
      applyMuted(muted);
   }

   /**
    * Example: muted starts false, so setMuted(true) fires true over false, and a later
    * setMuted(false) fires false over true. Repeating either call fires nothing.
    */
   protected void applyMuted(boolean muted) {
      assert isAccessAllowed();
      if (muted != this.muted) {
         final boolean oldMuted = this.muted;
         this.muted = muted;
         // Hook sees the new muted field and the old value as its argument, before listeners hear
         // of the change.
         onMutedChanged(oldMuted);
         if (mutedListeners != null) {
            ListenerSet set = (ListenerSet) mutedListeners.get(this);
            if (set != null) set.fireValueChanged(getMutedParameter(),
                                                  muted,
                                                  oldMuted);
         }
      }
   }

   protected void onMutedChanged(boolean oldMuted) {
      assert isAccessAllowed();
   }

   public void addMutedListener(ValueListener listener) {
      assert Asserts3.check(listener != null);
      assert isAccessAllowed();
      assert Asserts3.check(!isDisposed());

      // The muted listener map is created on first registration and shared by all instances.
      if (mutedListeners == null) mutedListeners = new HashMap();
      ListenerSet set = (ListenerSet) mutedListeners.get(this);
      if (set == null) {
         set = new ListenerSet();
         mutedListeners.put(this, set);
      }
      set.addListener(listener);
   }

   public void removeMutedListener(ValueListener listener) {
      assert isAccessAllowed();
      assert Asserts3.check(mutedListeners != null);
      if (mutedListeners != null) {
         ListenerSet set = (ListenerSet) mutedListeners.get(this);
         if (set != null) {
            set.removeListener(listener);
            // Empty sets are dropped so that dispose and later adds see a clean state.
            if (set.getListenerCount() == 0) mutedListeners.remove(this);
         }
      }
   }

   public BoolParameterRef getSoloedParameter() {
      assert isAccessAllowed();
      // Built from the channel's soloed field.
      return new BoolParameterRef(this, getChannel().getSoloedField());
   }

   public boolean isSoloed() {
      assert isAccessAllowed();
      return soloed;
   }

   public void setSoloed(boolean soloed) {
      assert isAccessAllowed();
      applySoloed(soloed);
   }

   /**
    * Soloed follows the same path as muted, and starts false.
    */
   protected void applySoloed(boolean soloed) {
      assert isAccessAllowed();
      if (soloed != this.soloed) {
         final boolean oldSoloed = this.soloed;
         this.soloed = soloed;
         onSoloedChanged(oldSoloed);
         if (soloedListeners != null) {
            ListenerSet set = (ListenerSet) soloedListeners.get(this);
            if (set != null) set.fireValueChanged(getSoloedParameter(),
                                                  soloed,
                                                  oldSoloed);
         }
      }
   }

   protected void onSoloedChanged(boolean oldSoloed) {
      assert isAccessAllowed();
   }

   public void addSoloedListener(ValueListener listener) {
      assert Asserts3.check(listener != null);
      assert isAccessAllowed();
      assert Asserts3.check(!isDisposed());

      // The soloed map is created lazily, like the others.
      if (soloedListeners == null) soloedListeners = new HashMap();
      ListenerSet set = (ListenerSet) soloedListeners.get(this);
      if (set == null) {
         set = new ListenerSet();
         soloedListeners.put(this, set);
      }
      set.addListener(listener);
   }

   public void removeSoloedListener(ValueListener listener) {
      assert isAccessAllowed();
      assert Asserts3.check(soloedListeners != null);
      if (soloedListeners != null) {
         ListenerSet set = (ListenerSet) soloedListeners.get(this);
         if (set != null) {
            set.removeListener(listener);
            // Drops this instance's entry once its soloed set is empty.
            if (set.getListenerCount() == 0) soloedListeners.remove(this);
         }
      }
   }

   public ModeEvent getWriteModeParameter() {
      assert isAccessAllowed();
      // The two mode settings use a ModeEvent instead of a BoolParameterRef, built the same way
      // from the channel's field.
      return new ModeEvent(this, getChannel().getWriteModeField());
   }

   public AutomationMode getWriteMode() {
      assert isAccessAllowed();
      return writeMode;
   }

   public void setWriteMode(AutomationMode mode) {
      assert isAccessAllowed();
      applyWriteMode(mode);
   }

   /**
    * Change is detected with equals, not identity, so mode must be non-null. With assertions off,
    * a null mode throws NullPointerException from mode.equals before anything is stored.
    */
   protected void applyWriteMode(AutomationMode mode) {
      assert isAccessAllowed();
      assert mode != null;
      if (!mode.equals(writeMode)) {
         // oldMode is NEVER until the first change unless assignModes stored something else,
         // possibly null.
         final AutomationMode oldMode = writeMode;
         writeMode = mode;

         // The hook runs after writeMode already holds the new mode, and before listeners are
         // told.
         onWriteModeChanged(oldMode);

         if (writeModeListeners != null) {
            ListenerSet set = (ListenerSet) writeModeListeners.get(this);
            // Listeners receive the new mode first and the old mode second, matching the boolean
            // settings.
            if (set != null) set.fireValueChanged(getWriteModeParameter(),
                                                  mode,
                                                  oldMode);
         }
      }
   }

   protected void onWriteModeChanged(AutomationMode oldMode) {
      assert isAccessAllowed();
   }

   public void addWriteModeListener(ValueListener listener) {
      assert Asserts3.check(listener != null);
      assert isAccessAllowed();
      assert Asserts3.check(!isDisposed());

      // Lazy creation of the shared write-mode listener map.
      if (writeModeListeners == null) writeModeListeners = new HashMap();
      ListenerSet set = (ListenerSet) writeModeListeners.get(this);
      if (set == null) {
         set = new ListenerSet();
         writeModeListeners.put(this, set);
      }
      set.addListener(listener);
   }

   public void removeWriteModeListener(ValueListener listener) {
      assert isAccessAllowed();
      assert Asserts3.check(writeModeListeners != null);
      if (writeModeListeners != null) {
         ListenerSet set = (ListenerSet) writeModeListeners.get(this);
         if (set != null) {
            set.removeListener(listener);
            // An empty set is removed so the static map does not retain this instance.
            if (set.getListenerCount() == 0) writeModeListeners.remove(this);
         }
      }
   }

   public ModeEvent getReadModeParameter() {
      assert isAccessAllowed();
      // Built from the channel's read-mode field.
      return new ModeEvent(this, getChannel().getReadModeField());
   }

   public AutomationMode getReadMode() {
      assert isAccessAllowed();
      return readMode;
   }

   public void setReadMode(AutomationMode mode) {
      assert isAccessAllowed();
      applyReadMode(mode);
   }

   /**
    * Mirrors applyWriteMode for the read mode, with its own hook and listener map. Equal modes
    * cause no hook call and no event.
    */
   protected void applyReadMode(AutomationMode mode) {
      assert isAccessAllowed();
      assert mode != null;
      if (!mode.equals(readMode)) {
         final AutomationMode oldMode = readMode;
         readMode = mode;

         onReadModeChanged(oldMode);

         if (readModeListeners != null) {
            ListenerSet set = (ListenerSet) readModeListeners.get(this);
            if (set != null) set.fireValueChanged(getReadModeParameter(),
                                                  mode,
                                                  oldMode);
         }
      }
   }

   protected void onReadModeChanged(AutomationMode oldMode) {
      assert isAccessAllowed();
   }

   public void addReadModeListener(ValueListener listener) {
      assert Asserts3.check(listener != null);
      assert isAccessAllowed();
      assert Asserts3.check(!isDisposed());

      // Lazy creation of the shared read-mode listener map.
      if (readModeListeners == null) readModeListeners = new HashMap();
      ListenerSet set = (ListenerSet) readModeListeners.get(this);
      if (set == null) {
         set = new ListenerSet();
         readModeListeners.put(this, set);
      }
      set.addListener(listener);
   }

   public void removeReadModeListener(ValueListener listener) {
      assert isAccessAllowed();
      assert Asserts3.check(readModeListeners != null);
      if (readModeListeners != null) {
         ListenerSet set = (ListenerSet) readModeListeners.get(this);
         if (set != null) {
            set.removeListener(listener);
            // Removes the empty read-mode set for this instance.
            if (set.getListenerCount() == 0) readModeListeners.remove(this);
         }
      }
   }

   public BoolParameterRef getRecordingParameter() {
      assert isAccessAllowed();
      // Built from the channel's recording field.
      return new BoolParameterRef(this, getChannel().getRecordingField());
   }

   public boolean isRecording() {
      assert isAccessAllowed();
      return recording;
   }

   public void setRecording(boolean recording) {
      assert isAccessAllowed();
      applyRecording(recording);
   }

   /**
    * Recording starts false, so setRecording(true) fires true over false. Setting the same value
    * again does nothing.
    */
   protected void applyRecording(boolean recording) {
      assert isAccessAllowed();
      if (recording != this.recording) {
         final boolean oldRecording = this.recording;
         this.recording = recording;
         onRecordingChanged(oldRecording);
         if (recordingListeners != null) {
            ListenerSet set = (ListenerSet) recordingListeners.get(this);
            if (set != null) set.fireValueChanged(getRecordingParameter(),
                                                  recording,
                                                  oldRecording);
         }
      }
   }

   protected void onRecordingChanged(boolean oldRecording) {
      assert isAccessAllowed();
   }

   public void addRecordingListener(ValueListener listener) {
      assert Asserts3.check(listener != null);
      assert isAccessAllowed();
      assert Asserts3.check(!isDisposed());

      // Lazy creation of the shared recording listener map.
      if (recordingListeners == null) recordingListeners = new HashMap();
      ListenerSet set = (ListenerSet) recordingListeners.get(this);
      if (set == null) {
         set = new ListenerSet();
         recordingListeners.put(this, set);
      }
      set.addListener(listener);
   }

   public void removeRecordingListener(ValueListener listener) {
      assert isAccessAllowed();
      assert Asserts3.check(recordingListeners != null);
      if (recordingListeners != null) {
         ListenerSet set = (ListenerSet) recordingListeners.get(this);
         if (set != null) {
            set.removeListener(listener);
            // Drops the empty recording set; dispose also removes it if listeners remain.
            if (set.getListenerCount() == 0) recordingListeners.remove(this);
         }
      }
   }

   @Override
   public ParameterType9 getParameterType() {
      // This and three other getters (getContext, getTypeInfo, getParameterSource) return the
      // subclass's channel. They therefore share getChannel's exception when it is not overridden,
      // and the channel object must fit all four return types.
      return getChannel();
   }

   /**
    * This, getComponent, getCopyView and getNode all return getDevice(), so whatever a subclass
    * returns there must fit each of those types.
    */
   @Override
   public Container getContainer() { return getDevice(); }

   @Override
   public Context2 getContext() { return getChannel(); }

   @Override
   public Component getComponent() {
      return getDevice();
   }

   @Override
   public TypeInfo2 getTypeInfo() {
      return getChannel();
   }

   @Override
   public CopyView getCopyView() { return getDevice(); }

   @Override
   public AbstractNode getNode() {
      return getDevice();
   }

   @Override
   public ParameterSource3 getParameterSource() {
      return getChannel();
   }

   @Override
   public void checkInvariants() throws InvariantFailedException {
      super.checkInvariants();
   }

   @Override
   public Object clone() {
      // Returns the copy that the subclass's getDevice makes rather than calling super.clone.
      return getDevice();
   }

   // Listener sets live in static maps keyed by instance, created on first use.

   protected boolean active = true;

   /**
    * Raw map from an instance to its ListenerSet, hence the casts on every get. Each of the seven
    * settings has its own map, shared by all instances and only touched through the add, remove,
    * apply and dispose methods.
    */
   private static HashMap activeListeners;

   protected boolean enabled = true;

   private static HashMap enabledListeners;

   protected boolean muted = false;

   private static HashMap mutedListeners;

   protected boolean soloed = false;

   private static HashMap soloedListeners;

   /**
    * Both modes default to NEVER, so the mode getters return non-null values unless assignModes
    * stores something else.
    */
   protected AutomationMode writeMode = AutomationMode.NEVER;

   private static HashMap writeModeListeners;

   protected AutomationMode readMode = AutomationMode.NEVER;

   private static HashMap readModeListeners;

   protected boolean recording = false;

   private static HashMap recordingListeners;
}
