/*
 * Holds five observable settings of a parameter (active, level, textMode, kind and mode) and sends
 * every write through the same chain: a final setter calls a protected apply step, which calls
 * update. Update does nothing when the value is unchanged. Otherwise it records the change against
 * the event from context(), stores the value, calls a per-property hook with the previous value
 * and notifies this instance's listeners. Listener sets live in static maps shared by all
 * instances and keyed by the instance; each map is created on the first add and cleaned up by
 * dispose. The supertype copy and context accessors all route to copy() and context().
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.AbstractNode;
import java.util.HashMap;

abstract public class AbstractParameter11 extends SettingCopy implements ParameterAccess {
	
	// active
	private static HashMap activeListeners;
	protected boolean active = true;
	
	// level
	private static HashMap levelListeners;
	/**
	 * Stored as a byte; applyLevel clamps to 0..99, so every value that reaches this field fits
	 * without loss.
	 */
	protected byte level = 0;
	
	// textMode
	private static HashMap textModeListeners;
	protected TextMode textMode = TextMode.TEXT;
	
	// kind
	private static HashMap kindListeners;
	protected ParameterKind kind = ParameterKind.BUTTON;
	
	// mode
	private static HashMap modeListeners;
	protected Color2 mode = Color2.DEFAULT;
	
	protected AbstractParameter11() { }

	final protected void initialize() {
	}
	
	@Override
	public void dispose() {
		// Disposal is asserted to happen only on an unfrozen parameter, the same condition the
		// add-listener methods check.
		assert Preconditions.checkState(!isFrozen());
		// Drops this instance's entry from each shared map so the static maps no longer hold a
		// reference to it; a map that was never created is skipped.
		if ( activeListeners != null ) activeListeners.remove(this);
		if ( levelListeners != null ) levelListeners.remove(this);
		if ( textModeListeners != null ) textModeListeners.remove(this);
		if ( kindListeners != null ) kindListeners.remove(this);
		if ( modeListeners != null ) modeListeners.remove(this);
		super.dispose();
	}

	public ParameterCopy copy() {
		// A new ParameterCopier does the copying; both casts need this to be a ParameterCopy at
		// run time, or a ClassCastException is thrown.
		return (ParameterCopy)(new ParameterCopier()).copy((ParameterCopy)this);
	}
	
	public ContextType context() {
		// Every event type used below and every supertype context accessor at the end comes from
		// this one value, so overriding context() redirects all of them.
		return ContextType.MAIN;
	}

	// active
	
	public BoolParameterRef activeChange() {
		assert isValid();
		// Builds a fresh reference object on each call, tying this parameter to the active event
		// of its context.
		return new BoolParameterRef(this, context().activeEvent());
	}
	
	@Override
	public boolean getActive() {
		assert isValid();
		return active;
	}
	
	final public void setActive(boolean active) {
		assert isValid();
		// The setter is final, so subclasses can change behaviour only in applyActive or
		// updateActive, and every write passes through the same chain.
		applyActive(active);
	}
	
	protected void applyActive(boolean active) {
		assert isValid();
		updateActive(active);
	}
	
	protected void updateActive(boolean active) {
		assert isValid();
		// An equal value returns at once with no record, hook call or notification; for example,
		// setActive(true) on an already active parameter does nothing.
		if ( active != this.active ) {
			// Recorded before the field is written, with the new value, so the field still holds
			// the old value while recordChange runs.
			recordChange(context().activeEvent(), this, active);

			boolean oldActive = this.active;
			this.active = active;

			// The hook runs after the field holds the new value and receives the old one, so
			// getActive() inside the hook already returns the new value.
			onActiveChanged(oldActive);

			// Listeners are notified last, with the change reference, the new value and the old
			// value; an instance that never had a listener added is skipped.
			if ( activeListeners != null ) {
				ListenerSet listeners = (ListenerSet)activeListeners.get(this);
				if ( listeners != null ) listeners.fireValueChanged(activeChange(), active, oldActive);
			}
		}
	}
	
	/**
	 * Empty hook for subclasses; its argument is the value held before the change.
	 */
	protected void onActiveChanged(boolean active) {
		assert isValid();
	}

	public void addActiveListener(ValueListener listener) {
		assert Preconditions.checkState(listener != null );
		assert isValid();
		assert Preconditions.checkState(!isFrozen());
		// The shared map is created lazily, and this instance's set is created with its first
		// listener.
		if ( activeListeners == null )
			activeListeners = new HashMap();
		ListenerSet listeners = (ListenerSet)activeListeners.get(this);
		if ( listeners == null ) {
			listeners = new ListenerSet();
			activeListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	
	public void removeActiveListener(ValueListener listener) {
		assert isValid();
		// With assertions disabled, a removal made before any listener was ever added on any
		// instance falls through as a no-op.
		assert Preconditions.checkState(activeListeners != null );
		if ( activeListeners != null ) {
			ListenerSet listeners = (ListenerSet)activeListeners.get(this);
			if ( listeners != null ) {
				listeners.removeListener(listener);
				// Empty sets are removed, so the map keeps entries only for instances that still
				// have listeners.
				if ( listeners.getListenerCount() == 0 )
					activeListeners.remove(this);
			}
		}
	}

	// level
	
	public Event levelChange() {
		assert isValid();
		return new Event(this, context().levelEvent());
	}
	
	@Override
	public int getLevel() {
		assert isValid();
		return level;
	}
	
	final public void setLevel(int level) {
		assert isValid();
		applyLevel(level);
	}
	
	protected void applyLevel(int level) {
		assert isValid();
		assert isValid();
		// Clamps into 0..99 before calling update, whose assertions require that range:
		// setLevel(150) stores 99, setLevel(-5) stores 0 and setLevel(42) stores 42.
		updateLevel(Math.min(Math.max(level, 0), 99));
	}
	
	protected void updateLevel(int level) {
		assert Preconditions.checkState(level >= 0);
		assert Preconditions.checkState(level <= 99);
		assert isValid();
		// Compares the int argument with the byte field; widening the byte is exact because stored
		// values stay within 0..99.
		if ( level != this.level ) {
			recordChange(context().levelEvent(), this, level);

			byte oldLevel = this.level;
			this.level = (byte)level;

			onLevelChanged(oldLevel);

			if ( levelListeners != null ) {
				ListenerSet listeners = (ListenerSet)levelListeners.get(this);
				// oldLevel is widened back to int so listeners receive both the new and the old
				// value as int.
				if ( listeners != null ) listeners.fireValueChanged(levelChange(), level, (int)oldLevel);
			}
		}
	}
	
	protected void onLevelChanged(int level) {
		assert isValid();
	}

	public void addLevelListener(ValueListener listener) {
		assert Preconditions.checkState(listener != null );
		assert isValid();
		assert Preconditions.checkState(!isFrozen());
		if ( levelListeners == null )
			levelListeners = new HashMap();
		ListenerSet listeners = (ListenerSet)levelListeners.get(this);
		if ( listeners == null ) {
			listeners = new ListenerSet();
			levelListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	
	public void removeLevelListener(ValueListener listener) {
		assert isValid();
		assert Preconditions.checkState(levelListeners != null );
		if ( levelListeners != null ) {
			ListenerSet listeners = (ListenerSet)levelListeners.get(this);
			if ( listeners != null ) {
				listeners.removeListener(listener);
				if ( listeners.getListenerCount() == 0 )
					levelListeners.remove(this);
			}
		}
	}

	// textMode
	
	public ModeEvent textModeChange() {
		assert isValid();
		return new ModeEvent(this, context().textModeEvent());
	}
	
	@Override
	public TextMode getTextMode() {
		assert isValid();
		return textMode;
	}
	
	final public void setTextMode(TextMode textMode) {
		assert isValid();
		applyTextMode(textMode);
	}
	
	protected void applyTextMode(TextMode textMode) {
		assert isValid();
		updateTextMode(textMode);
	}
	
	protected void updateTextMode(TextMode textMode) {
		assert isValid();
		assert Preconditions.checkState(textMode != null );
		// equals is called on the argument, which must therefore be non-null; update asserts this
		// only when assertions are enabled.
		if ( !textMode.equals(this.textMode) ) {
			recordChange(context().textModeEvent(), this, textMode);

			TextMode oldTextMode = this.textMode;
			this.textMode = textMode;

			onTextModeChanged(oldTextMode);

			if ( textModeListeners != null ) {
				ListenerSet listeners = (ListenerSet)textModeListeners.get(this);
				if ( listeners != null ) listeners.fireValueChanged(textModeChange(), textMode, oldTextMode);
			}
		}
	}
	
	protected void onTextModeChanged(TextMode textMode) {
		assert isValid();
	}

	public void addTextModeListener(ValueListener listener) {
		assert Preconditions.checkState(listener != null );
		assert isValid();
		assert Preconditions.checkState(!isFrozen());
		if ( textModeListeners == null )
			textModeListeners = new HashMap();
		ListenerSet listeners = (ListenerSet)textModeListeners.get(this);
		if ( listeners == null ) {
			listeners = new ListenerSet();
			textModeListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	
	public void removeTextModeListener(ValueListener listener) {
		assert isValid();
		assert Preconditions.checkState(textModeListeners != null );
		if ( textModeListeners != null ) {
			ListenerSet listeners = (ListenerSet)textModeListeners.get(this);
			if ( listeners != null ) {
				listeners.removeListener(listener);
				if ( listeners.getListenerCount() == 0 )
					textModeListeners.remove(this);
			}
		}
	}

	// kind
	
	public ModeEvent kindChange() {
		assert isValid();
		return new ModeEvent(this, context().kindEvent());
	}
	
	@Override
	public ParameterKind getKind() {
		assert isValid();
		return kind;
	}
	
	final public void setKind(ParameterKind kind) {
		assert isValid();
		applyKind(kind);
	}
	
	protected void applyKind(ParameterKind kind) {
		assert isValid();
		updateKind(kind);
	}
	
	protected void updateKind(ParameterKind kind) {
		assert isValid();
		assert Preconditions.checkState(kind != null );
		// Same unchanged-value shortcut as the other properties, using equals, so an equal but
		// distinct ParameterKind counts as no change.
		if ( !kind.equals(this.kind) ) {
			recordChange(context().kindEvent(), this, kind);

			ParameterKind oldKind = this.kind;
			this.kind = kind;

			onKindChanged(oldKind);

			if ( kindListeners != null ) {
				ListenerSet listeners = (ListenerSet)kindListeners.get(this);
				if ( listeners != null ) listeners.fireValueChanged(kindChange(), kind, oldKind);
			}
		}
	}
	
	protected void onKindChanged(ParameterKind kind) {
		assert isValid();
	}

	public void addKindListener(ValueListener listener) {
		assert Preconditions.checkState(listener != null );
		assert isValid();
		assert Preconditions.checkState(!isFrozen());
		if ( kindListeners == null )
			kindListeners = new HashMap();
		ListenerSet listeners = (ListenerSet)kindListeners.get(this);
		if ( listeners == null ) {
			listeners = new ListenerSet();
			kindListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	
	public void removeKindListener(ValueListener listener) {
		assert isValid();
		assert Preconditions.checkState(kindListeners != null );
		if ( kindListeners != null ) {
			ListenerSet listeners = (ListenerSet)kindListeners.get(this);
			if ( listeners != null ) {
				listeners.removeListener(listener);
				if ( listeners.getListenerCount() == 0 )
					kindListeners.remove(this);
			}
		}
	}

	// mode
	
	@Override
	public ModeEvent modeChange() {
		assert isValid();
		return new ModeEvent(this, context().modeEvent());
	}
	
	@Override
	public Color2 getMode() {
		assert isValid();
		return mode;
	}
	
	final public void setMode(Color2 mode) {
		assert isValid();
		applyMode(mode);
	}
	
	protected void applyMode(Color2 mode) {
		assert isValid();
		updateMode(mode);
	}
	
	protected void updateMode(Color2 mode) {
		assert isValid();
		assert Preconditions.checkState(mode != null );
		// Uses equals against the current mode; the stored default is Color2.DEFAULT until the
		// first real change.
		if ( !mode.equals(this.mode) ) {
			recordChange(context().modeEvent(), this, mode);

			Color2 oldMode = this.mode;
			this.mode = mode;

			onModeChanged(oldMode);

			if ( modeListeners != null ) {
				ListenerSet listeners = (ListenerSet)modeListeners.get(this);
				if ( listeners != null ) listeners.fireValueChanged(modeChange(), mode, oldMode);
			}
		}
	}
	
	protected void onModeChanged(Color2 mode) {
		assert isValid();
	}

	public void addModeListener(ValueListener listener) {
		assert Preconditions.checkState(listener != null );
		assert isValid();
		assert Preconditions.checkState(!isFrozen());
		if ( modeListeners == null )
			modeListeners = new HashMap();
		ListenerSet listeners = (ListenerSet)modeListeners.get(this);
		if ( listeners == null ) {
			listeners = new ListenerSet();
			modeListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	
	public void removeModeListener(ValueListener listener) {
		assert isValid();
		assert Preconditions.checkState(modeListeners != null );
		if ( modeListeners != null ) {
			ListenerSet listeners = (ListenerSet)modeListeners.get(this);
			if ( listeners != null ) {
				listeners.removeListener(listener);
				if ( listeners.getListenerCount() == 0 )
					modeListeners.remove(this);
			}
		}
	}

	// supertype accessors, all delegating to context() and copy()

	@Override
	public ContainerContext getContainerContext() {
		// Each supertype context accessor returns the same context() value, so all of them change
		// together if context() is overridden.
		return context();
	}

	@Override
	public Container copyContainer() {
		return copy();
	}

	@Override
	public SettingContext getSettingContext() {
		return context();
	}

	@Override
	public SettingCopy copySetting() {
		// Each copy accessor casts the result of copy(); a copy that is not of the requested type
		// fails with ClassCastException.
		return (SettingCopy) copy();
	}

	@Override
	public BaseObjectContext getBaseObjectContext() {
		return context();
	}

	@Override
	public BaseObject copyBaseObject() {
		return (BaseObject) copy();
	}

	@Override
	public HandleContext getHandleContext() {
		return context();
	}

	@Override
	public Handle copyHandle() {
		return (Handle) copy();
	}

	@Override
	public AbstractNode copyNode() {
		return (AbstractNode) copy();
	}

	@Override
	public NodeContext getNodeContext() {
		return context();
	}

	@Override
	public Object clone() {
		// Returns a copy built by ParameterCopier rather than calling Object.clone, so no
		// Cloneable check applies.
		return copy();
	}

}
