/*
 * Holds a control node's appearance state: an active flag, five colors and two curve types. Each
 * state value is changed through the same chain: a final public setter calls an overridable apply
 * step, which calls update. The update step skips values that already match and records the change
 * with the inherited recordBooleanChange or recordValueChange. It then stores the new value, calls
 * a protected hook with the old value, and notifies any listeners registered for this instance.
 * Listener sets live in static maps keyed by instance; they are created on first add and pruned
 * when empty or on dispose. The subclass-supplied view is created and attached in whichever of the
 * three initialization paths runs, and the type and copy queries delegate to the environment
 * singleton and asCore.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.ColorParamCursor;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.serial.Deserializer;
import java.util.HashMap;
import com.drarovan.ramona.core.ModelObject;

/**
 * Subclasses only have to supply createView. Every type query at the bottom returns
 * getEnvironment() and every copy query returns asCore(), so overriding either method changes all
 * of them at once.
 */
public abstract class AbstractColoredControl extends ModelObject implements ColoredControl {
	
	/**
	 * Starts false, so setActive(false) on a fresh instance is a no-op: nothing is recorded and no
	 * listener fires.
	 */
	protected boolean active = false;
	
	// Listener sets are kept per instance in shared static maps, created on first use.
	private static HashMap activeListeners;
	
	/**
	 * Default primary color. Each color field is replaced whole by its update method and never
	 * changed in place here, so the previous object can safely be handed to hooks and listeners as
	 * the old value.
	 */
	protected Color primaryColor = new Color(1f, 0.5137255f, 0.16470589f, 1f);
	
	private static HashMap primaryColorListeners;
	
	protected Color secondaryColor = new Color(0.14509805f, 0.7882353f, 1f, 1f);
	
	private static HashMap secondaryColorListeners;
	
	protected Color backgroundColor = new Color(0.2f, 0.2f, 0.2f, 1f);
	
	private static HashMap backgroundColorListeners;
	
	protected Color textColor = new Color(0.73333335f, 0.73333335f, 0.73333335f, 1f);
	
	private static HashMap textColorListeners;
	
	/**
	 * Both curve-type fields are compared with equals in their update methods, unlike the colors,
	 * which use matches.
	 */
	protected CurveType curveType = CurveType.LINEAR;
	
	private static HashMap curveTypeListeners;
	
	protected CurveType fadeCurveType = CurveType.LINEAR;
	
	private static HashMap fadeCurveTypeListeners;
	
	protected Color highlightColor = new Color(0.6901961f, 1f, 0.6784314f,
			0.46666667f);
	
	private static HashMap highlightColorListeners;
	
	/**
	 * Null until an initialization path runs. initializeAsCopy and initializeFromSerial assert it
	 * is still null, so one instance never builds two views.
	 */
	protected ControlView view;
	
	protected AbstractColoredControl() {
	}
	
	protected final void prepare() {
		
	}
	
	@Override
	protected void initialize() {
		// The base node must be initialized before the view is created and attached with this
		// instance as its model.
		super.initialize();
		
		view = createView();
		view.attach(getEnvironment().viewField(), this);
	}
	
	/**
	 * Called once per instance from the initialization path that runs. The result is attached
	 * immediately, so it must not be null.
	 */
	protected abstract ControlView createView();
	
	/**
	 * Copy path: the base state comes from core via super, but the view is built fresh for this
	 * instance rather than taken from the source.
	 */
	@Override
	public void initializeAsCopy(AbstractNode core) {
		super.initializeAsCopy(core);
		
		assert Preconditions.check(view == null);
		view = createView();
		
		view.attach(getEnvironment().viewField(), this);
	}
	
	@Override
	public void initializeFromSerial(Deserializer d) {
		// Deserialization path: super restores the stored state first, so the view is attached to
		// an already-populated instance.
		super.initializeFromSerial(d);
		assert Preconditions.check(view == null);
		view = createView();
		
		view.attach(getEnvironment().viewField(), this);
	}
	
	/**
	 * The static maps hold each instance as a key, so dropping this instance's entries keeps them
	 * from holding it after disposal. A null check covers a map that was never created because no
	 * listener of that kind was added to any instance.
	 */
	@Override
	public void dispose() {
		assert Preconditions.check(!isDisposed());
		if (activeListeners != null) {
			activeListeners.remove(this);
		}
		if (primaryColorListeners != null) {
			primaryColorListeners.remove(this);
		}
		if (secondaryColorListeners != null) {
			secondaryColorListeners.remove(this);
		}
		if (backgroundColorListeners != null) {
			backgroundColorListeners.remove(this);
		}
		if (textColorListeners != null) {
			textColorListeners.remove(this);
		}
		if (curveTypeListeners != null) {
			curveTypeListeners.remove(this);
		}
		if (fadeCurveTypeListeners != null) {
			fadeCurveTypeListeners.remove(this);
		}
		if (highlightColorListeners != null) {
			highlightColorListeners.remove(this);
		}
		
		// Listener entries are removed before the base disposal runs, so no per-instance listener
		// set outlives the node's own teardown.
		super.dispose();
	}
	
	public ControlCore asCore() {
		// Produces a new object from this instance's parameters. All copyAs methods and clone
		// return this result, so each call yields a separate copy and never this instance.
		return (ControlCore) new ParameterCopier().copy((ControlCore) this);
	}
	
	public ControlEnvironment getEnvironment() {
		// A single shared environment describes every instance; it supplies the field descriptors
		// used for recording and bindings.
		return ControlEnvironment.INSTANCE;
	}
	
	public BoolParameterRef createActiveEvent() {
		// A new reference is built on each call. It serves as the source object passed to active
		// listeners.
		assert canAccess();
		return new BoolParameterRef(this, getEnvironment().activeField());
	}
	
	@Override
	public boolean isActive() {
		assert canAccess();
		return active;
	}
	
	/**
	 * Final, so the chain cannot be bypassed. Subclasses intercept by overriding applyActive or
	 * updateActive instead.
	 */
	@Override
	public final void setActive(boolean v) {
		assert canAccess();
		applyActive(v);
	}
	
	/**
	 * Override point: a subclass can adjust or veto v before it reaches updateActive.
	 */
	protected void applyActive(boolean v) {
		assert canAccess();
		
		updateActive(v);
	}
	
	/**
	 * Order of steps: record, store, hook, notify. For example, with active false, setActive(true)
	 * records true, sets active to true, calls onActiveChanged(false) and fires (ref, true,
	 * false). A second setActive(true) then does nothing.
	 */
	protected void updateActive(boolean v) {
		assert canAccess();
		
		if (v != this.active) {
			
			// The change is recorded while the field still holds the old value.
			recordBooleanChange(getEnvironment().activeField(), this, v);
			
			boolean old = this.active;
			this.active = v;
			// The hook runs before listeners, so a subclass's reaction is already in place when
			// listeners see the new value.
			onActiveChanged(old);
			
			// The map is null until some instance adds an active listener, and this instance may
			// have no entry even when the map exists.
			if (activeListeners != null) {
				ListenerSet l = (ListenerSet) activeListeners
						.get(this);
				if (l != null) {
					l.fireValueChanged(createActiveEvent(), v, old);
				}
			}
		}
	}
	
	/**
	 * The default does nothing; subclasses override it to react to a completed change and receive
	 * the previous value.
	 */
	protected void onActiveChanged(boolean old) {
		assert canAccess();
	}
	
	/**
	 * Needs a non-null listener and a live node. Listeners are grouped in one ListenerSet per
	 * instance.
	 */
	public void addActiveListener(final ValueListener valueListener) {
		assert Preconditions.check(valueListener != null);
		assert canAccess();
		assert Preconditions.check(!isDisposed());
		
		// Created lazily and shared by all instances; each entry is keyed by the instance itself.
		if (activeListeners == null) {
			activeListeners = new HashMap();
		}
		ListenerSet l = (ListenerSet) activeListeners.get(this);
		if (l == null) {
			l = new ListenerSet();
			activeListeners.put(this, l);
		}
		l.addListener(valueListener);
	}
	
	/**
	 * When the set becomes empty, its entry is removed, so the next add creates a new set. Calling
	 * this before any add fails the assertion when assertions are on; otherwise it is ignored.
	 */
	public void removeActiveListener(final ValueListener valueListener) {
		assert canAccess();
		assert Preconditions.check(activeListeners != null);
		if (activeListeners != null) {
			ListenerSet l = (ListenerSet) activeListeners.get(this);
			if (l != null) {
				l.removeListener(valueListener);
				if (l.getListenerCount() == 0) {
					activeListeners.remove(this);
				}
			}
		}
	}
	
	/**
	 * Returns null if called before any initialization path has run.
	 */
	public ControlView getView() {
		return view;
	}
	
	/**
	 * A new color cursor over the primary color field on each call. It is the source object for
	 * primary color notifications.
	 */
	public ColorParamCursor createPrimaryColorBinding() {
		assert canAccess();
		return new ColorParamCursor(this, getEnvironment().primaryColorField());
	}
	
	@Override
	public Color getPrimaryColor() {
		assert canAccess();
		return primaryColor;
	}
	
	/**
	 * Same final setter, apply and update chain as setActive.
	 */
	public final void setPrimaryColor(Color v) {
		assert canAccess();
		applyPrimaryColor(v);
	}
	
	protected void applyPrimaryColor(Color v) {
		assert canAccess();
		
		updatePrimaryColor(v);
	}
	
	/**
	 * A null v is rejected by the assertion. With assertions off, it would throw
	 * NullPointerException at v.matches.
	 */
	protected void updatePrimaryColor(Color v) {
		assert canAccess();
		assert Preconditions.check(v != null);
		
		// Whether a change is a no-op is decided by Color.matches rather than by reference
		// equality, so a new but matching color records nothing.
		if (!v.matches(primaryColor)) {
			
			// Recorded with the generic value variant, since the field holds an object rather than
			// a boolean.
			recordValueChange(getEnvironment().primaryColorField(), this, v);
			
			Color old = primaryColor;
			primaryColor = v;
			// The hook receives the replaced color; primaryColor already holds v at this point.
			onPrimaryColorChanged(old);
			
			if (primaryColorListeners != null) {
				ListenerSet l = (ListenerSet) primaryColorListeners
						.get(this);
				if (l != null) {
					l.fireValueChanged(createPrimaryColorBinding(), v, old);
				}
			}
		}
	}
	
	protected void onPrimaryColorChanged(Color old) {
		assert canAccess();
	}
	
	/**
	 * Same lazy per-instance registration as addActiveListener, using the primary color map.
	 */
	public void addPrimaryColorListener(final ValueListener valueListener) {
		assert Preconditions.check(valueListener != null);
		assert canAccess();
		assert Preconditions.check(!isDisposed());
		
		if (primaryColorListeners == null) {
			primaryColorListeners = new HashMap();
		}
		ListenerSet l = (ListenerSet) primaryColorListeners.get(this);
		if (l == null) {
			l = new ListenerSet();
			primaryColorListeners.put(this, l);
		}
		l.addListener(valueListener);
	}
	
	public void removePrimaryColorListener(final ValueListener valueListener) {
		assert canAccess();
		assert Preconditions.check(primaryColorListeners != null);
		if (primaryColorListeners != null) {
			ListenerSet l = (ListenerSet) primaryColorListeners.get(this);
			if (l != null) {
				l.removeListener(valueListener);
				if (l.getListenerCount() == 0) {
					primaryColorListeners.remove(this);
				}
			}
		}
	}
	
	public ColorParamCursor createSecondaryColorBinding() {
		assert canAccess();
		return new ColorParamCursor(this, getEnvironment().secondaryColorField());
	}
	
	@Override
	public Color getSecondaryColor() {
		assert canAccess();
		return secondaryColor;
	}
	
	public final void setSecondaryColor(Color v) {
		assert canAccess();
		applySecondaryColor(v);
	}
	
	protected void applySecondaryColor(Color v) {
		assert canAccess();
		
		updateSecondaryColor(v);
	}
	
	/**
	 * Same record, store, hook and notify sequence as updatePrimaryColor, applied to
	 * secondaryColor and its own listener map.
	 */
	protected void updateSecondaryColor(Color v) {
		assert canAccess();
		assert Preconditions.check(v != null);
		
		if (!v.matches(secondaryColor)) {
			
			recordValueChange(getEnvironment().secondaryColorField(), this, v);
			
			Color old = secondaryColor;
			secondaryColor = v;
			onSecondaryColorChanged(old);
			
			if (secondaryColorListeners != null) {
				ListenerSet l = (ListenerSet) secondaryColorListeners
						.get(this);
				if (l != null) {
					l.fireValueChanged(createSecondaryColorBinding(), v, old);
				}
			}
		}
	}
	
	protected void onSecondaryColorChanged(Color old) {
		assert canAccess();
	}
	
	/**
	 * Registers in the secondary color map; listeners here are not notified of changes to any
	 * other field.
	 */
	public void addSecondaryColorListener(final ValueListener valueListener) {
		assert Preconditions.check(valueListener != null);
		assert canAccess();
		assert Preconditions.check(!isDisposed());
		
		if (secondaryColorListeners == null) {
			secondaryColorListeners = new HashMap();
		}
		ListenerSet l = (ListenerSet) secondaryColorListeners.get(this);
		if (l == null) {
			l = new ListenerSet();
			secondaryColorListeners.put(this, l);
		}
		l.addListener(valueListener);
	}
	
	public void removeSecondaryColorListener(final ValueListener valueListener) {
		assert canAccess();
		assert Preconditions.check(secondaryColorListeners != null);
		if (secondaryColorListeners != null) {
			ListenerSet l = (ListenerSet) secondaryColorListeners.get(this);
			if (l != null) {
				l.removeListener(valueListener);
				if (l.getListenerCount() == 0) {
					secondaryColorListeners.remove(this);
				}
			}
		}
	}
	
	public ColorParamCursor createBackgroundColorBinding() {
		assert canAccess();
		return new ColorParamCursor(this, getEnvironment().backgroundColorField());
	}
	
	@Override
	public Color getBackgroundColor() {
		assert canAccess();
		return backgroundColor;
	}
	
	public final void setBackgroundColor(Color v) {
		assert canAccess();
		applyBackgroundColor(v);
	}
	
	protected void applyBackgroundColor(Color v) {
		assert canAccess();
		
		updateBackgroundColor(v);
	}
	
	/**
	 * Same sequence for backgroundColor. A color that matches the current one leaves the field,
	 * the record and the listeners untouched.
	 */
	protected void updateBackgroundColor(Color v) {
		assert canAccess();
		assert Preconditions.check(v != null);
		
		if (!v.matches(backgroundColor)) {
			
			recordValueChange(getEnvironment().backgroundColorField(), this, v);
			
			Color old = backgroundColor;
			backgroundColor = v;
			onBackgroundColorChanged(old);
			
			if (backgroundColorListeners != null) {
				ListenerSet l = (ListenerSet) backgroundColorListeners
						.get(this);
				if (l != null) {
					l.fireValueChanged(createBackgroundColorBinding(), v, old);
				}
			}
		}
	}
	
	protected void onBackgroundColorChanged(Color old) {
		assert canAccess();
	}
	
	public void addBackgroundColorListener(final ValueListener valueListener) {
		assert Preconditions.check(valueListener != null);
		assert canAccess();
		assert Preconditions.check(!isDisposed());
		
		if (backgroundColorListeners == null) {
			backgroundColorListeners = new HashMap();
		}
		ListenerSet l = (ListenerSet) backgroundColorListeners.get(this);
		if (l == null) {
			l = new ListenerSet();
			backgroundColorListeners.put(this, l);
		}
		l.addListener(valueListener);
	}
	
	/**
	 * Removing the last background listener of this instance drops its map entry; other instances'
	 * entries are unaffected.
	 */
	public void removeBackgroundColorListener(final ValueListener valueListener) {
		assert canAccess();
		assert Preconditions.check(backgroundColorListeners != null);
		if (backgroundColorListeners != null) {
			ListenerSet l = (ListenerSet) backgroundColorListeners.get(this);
			if (l != null) {
				l.removeListener(valueListener);
				if (l.getListenerCount() == 0) {
					backgroundColorListeners.remove(this);
				}
			}
		}
	}
	
	public ColorParamCursor createTextColorBinding() {
		assert canAccess();
		return new ColorParamCursor(this, getEnvironment().textColorField());
	}
	
	@Override
	public Color getTextColor() {
		assert canAccess();
		return textColor;
	}
	
	public final void setTextColor(Color v) {
		assert canAccess();
		applyTextColor(v);
	}
	
	protected void applyTextColor(Color v) {
		assert canAccess();
		
		updateTextColor(v);
	}
	
	/**
	 * Same sequence for textColor, with the no-op test again going through matches.
	 */
	protected void updateTextColor(Color v) {
		assert canAccess();
		assert Preconditions.check(v != null);
		
		if (!v.matches(textColor)) {
			
			recordValueChange(getEnvironment().textColorField(), this, v);
			
			Color old = textColor;
			textColor = v;
			onTextColorChanged(old);
			
			if (textColorListeners != null) {
				ListenerSet l = (ListenerSet) textColorListeners
						.get(this);
				if (l != null) {
					l.fireValueChanged(createTextColorBinding(), v, old);
				}
			}
		}
	}
	
	protected void onTextColorChanged(Color old) {
		assert canAccess();
	}
	
	public void addTextColorListener(final ValueListener valueListener) {
		assert Preconditions.check(valueListener != null);
		assert canAccess();
		assert Preconditions.check(!isDisposed());
		
		if (textColorListeners == null) {
			textColorListeners = new HashMap();
		}
		ListenerSet l = (ListenerSet) textColorListeners.get(this);
		if (l == null) {
			l = new ListenerSet();
			textColorListeners.put(this, l);
		}
		l.addListener(valueListener);
	}
	
	/**
	 * Same removal and pruning rule as the other listener maps, applied to text color listeners.
	 */
	public void removeTextColorListener(final ValueListener valueListener) {
		assert canAccess();
		assert Preconditions.check(textColorListeners != null);
		if (textColorListeners != null) {
			ListenerSet l = (ListenerSet) textColorListeners.get(this);
			if (l != null) {
				l.removeListener(valueListener);
				if (l.getListenerCount() == 0) {
					textColorListeners.remove(this);
				}
			}
		}
	}
	
	/**
	 * Curve types are bound through a mode event rather than a color cursor. It is still built
	 * fresh on each call and used as the notification source.
	 */
	public ModeEvent createCurveTypeBinding() {
		assert canAccess();
		return new ModeEvent(this, getEnvironment().curveTypeField());
	}
	
	@Override
	public CurveType getCurveType() {
		assert canAccess();
		return curveType;
	}
	
	public final void setCurveType(CurveType v) {
		assert canAccess();
		applyCurveType(v);
	}
	
	protected void applyCurveType(CurveType v) {
		assert canAccess();
		
		updateCurveType(v);
	}
	
	protected void updateCurveType(CurveType v) {
		assert canAccess();
		assert Preconditions.check(v != null);
		
		// equals decides the no-op case here. For example, setCurveType(CurveType.LINEAR) on a
		// default instance records nothing and fires nothing.
		if (!v.equals(curveType)) {
			
			recordValueChange(getEnvironment().curveTypeField(), this, v);
			
			CurveType old = curveType;
			curveType = v;
			onCurveTypeChanged(old);
			
			if (curveTypeListeners != null) {
				ListenerSet l = (ListenerSet) curveTypeListeners
						.get(this);
				if (l != null) {
					l.fireValueChanged(createCurveTypeBinding(), v, old);
				}
			}
		}
	}
	
	protected void onCurveTypeChanged(CurveType old) {
		assert canAccess();
	}
	
	/**
	 * Curve type listeners are kept apart from fade curve type listeners, even though both fields
	 * share the same type.
	 */
	public void addCurveTypeListener(final ValueListener valueListener) {
		assert Preconditions.check(valueListener != null);
		assert canAccess();
		assert Preconditions.check(!isDisposed());
		
		if (curveTypeListeners == null) {
			curveTypeListeners = new HashMap();
		}
		ListenerSet l = (ListenerSet) curveTypeListeners.get(this);
		if (l == null) {
			l = new ListenerSet();
			curveTypeListeners.put(this, l);
		}
		l.addListener(valueListener);
	}
	
	public void removeCurveTypeListener(final ValueListener valueListener) {
		assert canAccess();
		assert Preconditions.check(curveTypeListeners != null);
		if (curveTypeListeners != null) {
			ListenerSet l = (ListenerSet) curveTypeListeners.get(this);
			if (l != null) {
				l.removeListener(valueListener);
				if (l.getListenerCount() == 0) {
					curveTypeListeners.remove(this);
				}
			}
		}
	}
	
	public ModeEvent createFadeCurveTypeBinding() {
		assert canAccess();
		return new ModeEvent(this, getEnvironment().fadeCurveTypeField());
	}
	
	@Override
	public CurveType getFadeCurveType() {
		assert canAccess();
		return fadeCurveType;
	}
	
	public final void setFadeCurveType(CurveType v) {
		assert canAccess();
		applyFadeCurveType(v);
	}
	
	protected void applyFadeCurveType(CurveType v) {
		assert canAccess();
		
		updateFadeCurveType(v);
	}
	
	/**
	 * Same sequence as updateCurveType, but for fadeCurveType, its own field descriptor and its
	 * own listener map.
	 */
	protected void updateFadeCurveType(CurveType v) {
		assert canAccess();
		assert Preconditions.check(v != null);
		
		if (!v.equals(fadeCurveType)) {
			
			recordValueChange(getEnvironment().fadeCurveTypeField(), this, v);
			
			CurveType old = fadeCurveType;
			fadeCurveType = v;
			onFadeCurveTypeChanged(old);
			
			if (fadeCurveTypeListeners != null) {
				ListenerSet l = (ListenerSet) fadeCurveTypeListeners
						.get(this);
				if (l != null) {
					l.fireValueChanged(createFadeCurveTypeBinding(), v, old);
				}
			}
		}
	}
	
	protected void onFadeCurveTypeChanged(CurveType old) {
		assert canAccess();
	}
	
	public void addFadeCurveTypeListener(final ValueListener valueListener) {
		assert Preconditions.check(valueListener != null);
		assert canAccess();
		assert Preconditions.check(!isDisposed());
		
		if (fadeCurveTypeListeners == null) {
			fadeCurveTypeListeners = new HashMap();
		}
		ListenerSet l = (ListenerSet) fadeCurveTypeListeners.get(this);
		if (l == null) {
			l = new ListenerSet();
			fadeCurveTypeListeners.put(this, l);
		}
		l.addListener(valueListener);
	}
	
	/**
	 * Same removal behaviour for fade curve type listeners: an unknown listener or missing entry
	 * leaves the map unchanged.
	 */
	public void removeFadeCurveTypeListener(final ValueListener valueListener) {
		assert canAccess();
		assert Preconditions.check(fadeCurveTypeListeners != null);
		if (fadeCurveTypeListeners != null) {
			ListenerSet l = (ListenerSet) fadeCurveTypeListeners.get(this);
			if (l != null) {
				l.removeListener(valueListener);
				if (l.getListenerCount() == 0) {
					fadeCurveTypeListeners.remove(this);
				}
			}
		}
	}
	
	/**
	 * A color cursor over the highlight color field, built fresh on each call.
	 */
	public ColorParamCursor createHighlightColorBinding() {
		assert canAccess();
		return new ColorParamCursor(this, getEnvironment().highlightColorField());
	}
	
	@Override
	public Color getHighlightColor() {
		assert canAccess();
		return highlightColor;
	}
	
	public final void setHighlightColor(Color v) {
		assert canAccess();
		applyHighlightColor(v);
	}
	
	protected void applyHighlightColor(Color v) {
		assert canAccess();
		
		updateHighlightColor(v);
	}
	
	/**
	 * Same sequence for highlightColor. Its default differs from the other colors in its last
	 * component, but changes are still detected with matches.
	 */
	protected void updateHighlightColor(Color v) {
		assert canAccess();
		assert Preconditions.check(v != null);
		
		if (!v.matches(highlightColor)) {
			
			recordValueChange(getEnvironment().highlightColorField(), this, v);
			
			Color old = highlightColor;
			highlightColor = v;
			onHighlightColorChanged(old);
			
			if (highlightColorListeners != null) {
				ListenerSet l = (ListenerSet) highlightColorListeners
						.get(this);
				if (l != null) {
					l.fireValueChanged(createHighlightColorBinding(), v, old);
				}
			}
		}
	}
	
	protected void onHighlightColorChanged(Color old) {
		assert canAccess();
	}
	
	/**
	 * Same lazy registration, using the highlight color map.
	 */
	public void addHighlightColorListener(final ValueListener valueListener) {
		assert Preconditions.check(valueListener != null);
		assert canAccess();
		assert Preconditions.check(!isDisposed());
		
		if (highlightColorListeners == null) {
			highlightColorListeners = new HashMap();
		}
		ListenerSet l = (ListenerSet) highlightColorListeners.get(this);
		if (l == null) {
			l = new ListenerSet();
			highlightColorListeners.put(this, l);
		}
		l.addListener(valueListener);
	}
	
	public void removeHighlightColorListener(final ValueListener valueListener) {
		assert canAccess();
		assert Preconditions.check(highlightColorListeners != null);
		if (highlightColorListeners != null) {
			ListenerSet l = (ListenerSet) highlightColorListeners.get(this);
			if (l != null) {
				l.removeListener(valueListener);
				if (l.getListenerCount() == 0) {
					highlightColorListeners.remove(this);
				}
			}
		}
	}
	
	/**
	 * Each of these type getters returns the shared environment, so every instance reports the
	 * same type object for each role.
	 */
	@Override
	public ContainerType getContainerType() {
		return getEnvironment();
	}
	
	/**
	 * Each of these copy methods delegates to asCore, so the returned container, model object or
	 * node is a separate copy.
	 */
	@Override
	public Container copyAsContainer() {
		return asCore();
	}
	
	@Override
	public ModelObjectType getModelObjectType() {
		return getEnvironment();
	}
	
	@Override
	public ModelObject copyAsModelObject() {
		return asCore();
	}
	
	@Override
	public PropertyOwner copyAsPropertyOwner() {
		return asCore();
	}
	
	@Override
	public PropertyOwnerType getPropertyOwnerType() {
		return getEnvironment();
	}
	
	@Override
	public IdentifiableType getIdentifiableType() {
		return getEnvironment();
	}
	
	@Override
	public Identifiable copyAsIdentifiable() {
		return asCore();
	}
	
	/**
	 * Returns the control view, so it is null before initialization, just like getView.
	 */
	@Override
	public NodeView getNodeView() {
		return getView();
	}
	
	@Override
	public UndoableType getUndoableType() {
		return getEnvironment();
	}
	
	@Override
	public Undoable copyAsUndoable() {
		return asCore();
	}
	
	@Override
	public PersistentType getPersistentType() {
		return getEnvironment();
	}
	
	@Override
	public Persistent copyAsPersistent() {
		return asCore();
	}
	
	@Override
	public AbstractNode copyAsNode() {
		return asCore();
	}
	
	@Override
	public NodeType getNodeType() {
		return getEnvironment();
	}
	
	/**
	 * Returns a copy from asCore and does not call super.clone, so fields are not copied field by
	 * field.
	 */
	@Override
	public Object clone() {
		return asCore();
	}
}
