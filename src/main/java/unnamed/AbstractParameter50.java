package unnamed;

import java.util.HashMap;

import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ScreenUpdateEvent;
import com.drarovan.ramona.core.ValueChangeEvent;

/**
 * Concrete subclasses must also be DocumentParameter instances, because createSnapshot casts this
 * to that type before copying it.
 */
public abstract class AbstractParameter50 extends AbstractDocumentObject implements ParameterSettings {
	/**
	 * Null until commitTarget stores a value; getTargetRef casts it to SourceRef, so a stored
	 * target is expected to be both a BaseObject8 and a SourceRef.
	 */
	protected BaseObject8 target;

	/**
	 * Holds listeners for target changes despite its generic name, mapping each instance to its
	 * ValueListenerList; it is shared by all instances and stays null until the first
	 * addTargetListener call.
	 */
	private static HashMap listeners;

	/**
	 * Starts non-null and stays so when written through commitColor, whose assertion refuses null
	 * and whose equals call throws NullPointerException on null when assertions are off.
	 */
	protected Color2 color = Color2.ORANGE;

	/**
	 * This and every other per-property map below follows the same rules as listeners: static,
	 * created on first registration, keyed by instance, and cleared of the instance by dispose.
	 */
	private static HashMap colorListeners;

	/**
	 * Stored without clamping, so negatives, infinities and NaN all reach the field; offset, depth
	 * and lowerBound below behave the same way.
	 */
	protected double gain = 1.0;

	private static HashMap gainListeners;

	protected double offset = 0.0;

	private static HashMap offsetListeners;

	/**
	 * Kept non-null by the same null assertion and equals comparison used for color.
	 */
	protected CurveType curve = CurveType.LINEAR;

	private static HashMap curveListeners;

	protected double depth = 1.0;

	private static HashMap depthListeners;

	protected double lowerBound = 0.0;

	private static HashMap lowerBoundListeners;

	/**
	 * Kept within 0.0 to 1.0 because applyBalance clamps before commitBalance asserts the range;
	 * the default of 0.5 sits inside it.
	 */
	protected double balance = 0.5;

	private static HashMap balanceListeners;

	/**
	 * Same 0.0 to 1.0 range and clamping as balance, with a default of 0.25.
	 */
	protected double sensitivity = 0.25;

	private static HashMap sensitivityListeners;

	/**
	 * Same 0.0 to 1.0 range as balance; the default sits at the upper end of the range.
	 */
	protected double level = 1.0;

	private static HashMap levelListeners;

	protected boolean enabled = false;

	private static HashMap enabledListeners;

	/**
	 * Stored as a byte but read and written as int; applyIndex clamps to 0 through 15, so the
	 * narrowing cast in commitIndex keeps the value intact.
	 */
	protected byte index = 0;

	private static HashMap indexListeners;

	/**
	 * True when assertions are disabled for this class. Each guard of the form
	 * !(assertionsDisabled || condition) then short-circuits and checks nothing, and
	 * Preconditions.check is not even called; with assertions on, a false condition throws
	 * AssertionError.
	 */
	static final boolean assertionsDisabled = !AbstractParameter50.class.desiredAssertionStatus();

	/**
	 * Empty and final, so calling it changes no property and subclasses cannot give it behavior.
	 */
	protected final void reset() {
	}

	/**
	 * Leaves every field at its declared default and registers no listeners.
	 */
	protected AbstractParameter50() {
	}

	@Override
	public void dispose() {
		if (!(assertionsDisabled || com.drarovan.flt.document.core.master.Preconditions
				.check(!isDisposed()))) {
			throw new AssertionError();
		}
		if (listeners != null) {
			listeners.remove(this);
		}
		if (colorListeners != null) {
			colorListeners.remove(this);
		}
		if (gainListeners != null) {
			gainListeners.remove(this);
		}
		if (offsetListeners != null) {
			offsetListeners.remove(this);
		}
		if (curveListeners != null) {
			curveListeners.remove(this);
		}
		if (depthListeners != null) {
			depthListeners.remove(this);
		}
		if (lowerBoundListeners != null) {
			lowerBoundListeners.remove(this);
		}
		if (balanceListeners != null) {
			balanceListeners.remove(this);
		}
		if (sensitivityListeners != null) {
			sensitivityListeners.remove(this);
		}
		if (levelListeners != null) {
			levelListeners.remove(this);
		}
		if (enabledListeners != null) {
			enabledListeners.remove(this);
		}
		if (indexListeners != null) {
			indexListeners.remove(this);
		}
		super.dispose();
	}

	/**
	 * Produces a separate object through ParameterCopier rather than Object.clone; the cast throws
	 * ClassCastException if the runtime object is not a DocumentParameter. clone and several
	 * provider overrides at the end return this same kind of copy.
	 */
	public DocumentParameter createSnapshot() {
		return (DocumentParameter) new ParameterCopier()
				.copy((DocumentParameter) this);
	}

	/**
	 * Each call returns the shared ParameterMetaType.INSTANCE, whose property accessors supply the
	 * keys passed to recordChange and to every change event built here.
	 */
	public ParameterMetaType getContext() {
		return ParameterMetaType.INSTANCE;
	}

	/**
	 * Returns null when no target has been committed.
	 */
	public BaseObject8 getTarget() {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		return target;
	}

	/**
	 * Final entry point for target writes; it only guards and delegates, so subclasses customise
	 * target handling in applyTargetRef or commitTarget instead.
	 */
	public final void setTargetFromRef(SourceRef ref) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		applyTargetRef(ref);
	}

	/**
	 * Accepts null or a SourceRef that is also a BaseObject8; with assertions off, any other
	 * SourceRef makes the cast on the last line throw ClassCastException.
	 */
	protected void applyTargetRef(SourceRef ref) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions
						.check(ref == null || ((ref instanceof BaseObject8))))) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		commitTarget((BaseObject8) ref);
	}

	protected void commitTarget(BaseObject8 target) {
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check((target == null)
						|| (target instanceof BaseObject8)))) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		// Proceeds only on a real change: the old target is null and the new one is not, or the
		// old one is non-null and not equal to the new one, which includes clearing it to null. If
		// both are null, or the new target equals the old, the method returns with no record and
		// no event. For example, old A and new B with A.equals(B) true leaves A stored.
		if (!(this.target == null && target != null)
				&& !(this.target != null && !this.target.equals(target))) {
			return;
		}
		// Called while this.target still holds the old value, because the assignment comes two
		// lines later; unlike the other properties this call passes an extra false argument.
		recordChange(getContext().targetProperty(),
				this, target, false);
		BaseObject8 oldTarget = this.target;
		this.target = target;
		// The hook receives the previous target, while this.target already holds the new one.
		onTargetChanged(oldTarget);
		// Nothing fires if no target listener was ever registered on any instance, or none on this
		// one; listeners receive a new ValueChangeEvent followed by the new and then the old
		// target.
		if (listeners != null) {
			ValueListenerList listenerSet = (ValueListenerList) listeners
					.get(this);
			if (listenerSet != null) {
				listenerSet
						.fireValueChanged(new ValueChangeEvent(this,
								getContext().targetProperty()),
								target, oldTarget);
			}
		}
	}

	/**
	 * Empty extension point that runs after the field changes and before listeners fire; an
	 * override that throws stops the notification, but the new target and its recorded change
	 * remain.
	 */
	protected void onTargetChanged(BaseObject8 target) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
	}

	/**
	 * Under assertions this refuses null listeners and disposed objects. The shared map is created
	 * on first use and this instance's list on its first listener, so the order in which instances
	 * register does not matter.
	 */
	public void addTargetListener(ValueListener listener) {
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(listener != null))) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()))) {
			throw new AssertionError();
		}
		if (listeners == null) {
			listeners = new HashMap();
		}
		ValueListenerList listenerSet = (ValueListenerList) listeners.get(this);
		if (listenerSet == null) {
			listenerSet = new ValueListenerList();
			listeners.put(this, listenerSet);
		}
		listenerSet.addListener(listener);
	}

	/**
	 * With assertions on, calling this before any target listener was ever added anywhere fails,
	 * because the map is still null. When the last listener leaves, the instance's entry is
	 * dropped, so commitTarget finds no list and a later add starts a fresh one.
	 */
	public void removeTargetListener(ValueListener listener) {
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(listener != null))) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions
						.check(listeners != null))) {
			throw new AssertionError();
		}
		if (listeners != null) {
			ValueListenerList listenerSet = (ValueListenerList) listeners
					.get(this);
			if (listenerSet != null) {
				listenerSet.removeListener(listener);
				if (listenerSet.getListenerCount() == 0) {
					listeners.remove(this);
				}
			}
		}
	}

	@Override
	public ScreenUpdateEvent createColorProvider() {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		return new ScreenUpdateEvent(this,
				getContext().colorProperty());
	}

	public Color2 getColor() {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		return color;
	}

	/**
	 * Like every public setter here it is final and only forwards to the apply step, so write
	 * behavior is changed by overriding the apply or commit method.
	 */
	public final void setColor(Color2 value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		applyColor(value);
	}

	/**
	 * Passes the value through unchanged, since color has no range to enforce.
	 */
	protected void applyColor(Color2 value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		commitColor(value);
	}

	protected void commitColor(Color2 value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(value != null))) {
			throw new AssertionError();
		}
		// Compares with equals, so an equal but distinct Color2 counts as no change and is neither
		// recorded nor announced.
		if (value.equals(color)) {
			return;
		}
		// Recorded while the field still holds the old color, the same order every commit method
		// here uses.
		recordChange(getContext().colorProperty(),
				this, value);
		Color2 oldColor = color;
		color = value;
		onColorChanged(oldColor);
		// createColorProvider is only invoked when this instance has a listener list, so no event
		// object is built when nobody listens.
		if (colorListeners != null) {
			ValueListenerList listenerSet = (ValueListenerList) colorListeners
					.get(this);
			if (listenerSet != null) {
				listenerSet.fireValueChanged(createColorProvider(),
						value, oldColor);
			}
		}
	}

	/**
	 * Receives the previous color; the field already holds the new one.
	 */
	protected void onColorChanged(Color2 value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
	}

	/**
	 * Same lazy map and list creation as addTargetListener, applied to colorListeners.
	 */
	public void addColorListener(ValueListener listener) {
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(listener != null))) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()))) {
			throw new AssertionError();
		}
		if (colorListeners == null) {
			colorListeners = new HashMap();
		}
		ValueListenerList listenerSet = (ValueListenerList) colorListeners
				.get(this);
		if (listenerSet == null) {
			listenerSet = new ValueListenerList();
			colorListeners.put(this, listenerSet);
		}
		listenerSet.addListener(listener);

	}

	/**
	 * Same removal and empty-entry cleanup as removeTargetListener, including the assertion that
	 * the map already exists.
	 */
	public void removeColorListener(ValueListener listener) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || com.drarovan.flt.document.core.master.Preconditions
				.check(colorListeners != null))) {
			throw new AssertionError();
		}
		if (colorListeners != null) {
			ValueListenerList listenerSet = (ValueListenerList) colorListeners
					.get(this);
			if (listenerSet != null) {
				listenerSet.removeListener(listener);
				if (listenerSet.getListenerCount() == 0) {
					colorListeners.remove(this);
				}
			}
		}
	}

	@Override
	public DoubleParameterView createGainProvider() {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		return new DoubleParameterView(this,
				getContext().gainProperty());
	}

	public double getGain() {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		return gain;
	}

	public final void setGain(double value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		applyGain(value);
	}

	/**
	 * No clamping here, unlike balance, sensitivity and level.
	 */
	protected void applyGain(double value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		commitGain(value);
	}

	protected void commitGain(double value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		// This is a plain == test on doubles. Because -0.0 == 0.0, switching between them is
		// ignored; because NaN never equals itself, each NaN write is recorded and announced
		// again.
		if (value == gain) {
			return;
		}
		recordChange(getContext().gainProperty(),
				this, value);
		double oldValue = gain;
		gain = value;
		// The hook receives the old gain, after the field has been updated.
		onGainChanged(oldValue);
		if (gainListeners != null) {
			ValueListenerList listenerSet = (ValueListenerList) gainListeners
					.get(this);
			if (listenerSet != null) {
				listenerSet.fireValueChanged(createGainProvider(),
						value, oldValue);
			}
		}
	}

	protected void onGainChanged(double value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
	}

	/**
	 * Registers against gainListeners using the same lazy creation as the other add methods.
	 */
	public void addGainListener(ValueListener listener) {
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(listener != null))) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()))) {
			throw new AssertionError();
		}
		if (gainListeners == null) {
			gainListeners = new HashMap();
		}
		ValueListenerList listenerSet = (ValueListenerList) gainListeners
				.get(this);
		if (listenerSet == null) {
			listenerSet = new ValueListenerList();
			gainListeners.put(this, listenerSet);
		}
		listenerSet.addListener(listener);
	}

	/**
	 * Drops this instance's gain entry once its list reaches zero listeners.
	 */
	public void removeGainListener(ValueListener listener) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || com.drarovan.flt.document.core.master.Preconditions
				.check(gainListeners != null))) {
			throw new AssertionError();
		}
		if (gainListeners != null) {
			ValueListenerList listenerSet = (ValueListenerList) gainListeners
					.get(this);
			if (listenerSet != null) {
				listenerSet.removeListener(listener);
				if (listenerSet.getListenerCount() == 0) {
					gainListeners.remove(this);
				}
			}
		}
	}

	@Override
	public DoubleParameterView createOffsetProvider() {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		return new DoubleParameterView(this,
				getContext().offsetProperty());
	}

	public double getOffset() {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		return offset;
	}

	public final void setOffset(double value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		applyOffset(value);
	}

	/**
	 * No clamping: any offset, negative or positive, goes straight to commitOffset.
	 */
	protected void applyOffset(double value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		commitOffset(value);
	}

	protected void commitOffset(double value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		// Uses the same == rule as gain, so 0.0 and -0.0 count as equal.
		if (value == offset) {
			return;
		}
		recordChange(getContext().offsetProperty(),
				this, value);
		double oldValue = offset;
		offset = value;
		// The hook is handed the previous offset.
		onOffsetChanged(oldValue);
		if (offsetListeners != null) {
			ValueListenerList listenerSet = (ValueListenerList) offsetListeners
					.get(this);
			if (listenerSet != null) {
				listenerSet.fireValueChanged(createOffsetProvider(),
						value, oldValue);
			}
		}
	}

	protected void onOffsetChanged(double value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
	}

	public void addOffsetListener(ValueListener listener) {
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(listener != null))) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()))) {
			throw new AssertionError();
		}
		if (offsetListeners == null) {
			offsetListeners = new HashMap();
		}
		ValueListenerList listenerSet = (ValueListenerList) offsetListeners
				.get(this);
		if (listenerSet == null) {
			listenerSet = new ValueListenerList();
			offsetListeners.put(this, listenerSet);
		}
		listenerSet.addListener(listener);
	}

	public void removeOffsetListener(ValueListener listener) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || com.drarovan.flt.document.core.master.Preconditions
				.check(offsetListeners != null))) {
			throw new AssertionError();
		}
		if (offsetListeners != null) {
			ValueListenerList listenerSet = (ValueListenerList) offsetListeners
					.get(this);
			if (listenerSet != null) {
				listenerSet.removeListener(listener);
				if (listenerSet.getListenerCount() == 0) {
					offsetListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Curve changes use a ScreenUpdateEvent, the same event kind used for color.
	 */
	public ScreenUpdateEvent createCurveProvider() {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		return new ScreenUpdateEvent(this,
				getContext().curveProperty());
	}

	@Override
	public CurveType getCurve() {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		return curve;
	}

	public final void setCurveFromValue(CurveType value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		applyCurve(value);
	}

	/**
	 * Passes the curve through unchanged; null is caught only by commitCurve's assertion.
	 */
	protected void applyCurve(CurveType value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		commitCurve(value);
	}

	protected void commitCurve(CurveType value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(value != null))) {
			throw new AssertionError();
		}
		// Uses equals, so a null value that gets past a disabled assertion throws
		// NullPointerException here before anything is recorded.
		if (value.equals(curve)) {
			return;
		}
		recordChange(getContext().curveProperty(),
				this, value);
		CurveType oldCurve = curve;
		curve = value;
		// The hook receives the old curve type.
		onCurveChanged(oldCurve);
		if (curveListeners != null) {
			ValueListenerList listenerSet = (ValueListenerList) curveListeners
					.get(this);
			if (listenerSet != null) {
				listenerSet.fireValueChanged(createCurveProvider(),
						value, oldCurve);
			}
		}
	}

	protected void onCurveChanged(CurveType value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
	}

	/**
	 * Registers against curveListeners with the same lazy creation as the other properties.
	 */
	public void addCurveListener(ValueListener listener) {
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(listener != null))) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()))) {
			throw new AssertionError();
		}
		if (curveListeners == null) {
			curveListeners = new HashMap();
		}
		ValueListenerList listenerSet = (ValueListenerList) curveListeners
				.get(this);
		if (listenerSet == null) {
			listenerSet = new ValueListenerList();
			curveListeners.put(this, listenerSet);
		}
		listenerSet.addListener(listener);
	}

	public void removeCurveListener(ValueListener listener) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || com.drarovan.flt.document.core.master.Preconditions
				.check(curveListeners != null))) {
			throw new AssertionError();
		}
		if (curveListeners != null) {
			ValueListenerList listenerSet = (ValueListenerList) curveListeners
					.get(this);
			if (listenerSet != null) {
				listenerSet.removeListener(listener);
				if (listenerSet.getListenerCount() == 0) {
					curveListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Builds a new DoubleParameterView for the depth property on each call.
	 */
	public DoubleParameterView createDepthProvider() {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		return new DoubleParameterView(this,
				getContext().depthProperty());
	}

	@Override
	public double getDepth() {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		return depth;
	}

	public final void setDepth(double value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		applyDepth(value);
	}

	/**
	 * Depth is not clamped; its default is 1.0.
	 */
	protected void applyDepth(double value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		commitDepth(value);
	}

	protected void commitDepth(double depth) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		// The parameter shadows the field, so depth is the incoming value and this.depth is the
		// stored one throughout this method.
		if (depth == this.depth) {
			return;
		}
		recordChange(getContext().depthProperty(),
				this, depth);
		double oldDepth = this.depth;
		this.depth = depth;
		onDepthChanged(oldDepth);
		if (depthListeners != null) {
			ValueListenerList listenerSet = (ValueListenerList) depthListeners
					.get(this);
			if (listenerSet != null) {
				// The event carries the new depth followed by the old one, the same order used by
				// every fire call here.
				listenerSet.fireValueChanged(createDepthProvider(),
						depth, oldDepth);
			}
		}

	}

	protected void onDepthChanged(double value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
	}

	public void addDepthListener(ValueListener listener) {
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(listener != null))) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()))) {
			throw new AssertionError();
		}
		if (depthListeners == null) {
			depthListeners = new HashMap();
		}
		ValueListenerList listenerSet = (ValueListenerList) depthListeners
				.get(this);
		if (listenerSet == null) {
			listenerSet = new ValueListenerList();
			depthListeners.put(this, listenerSet);
		}
		listenerSet.addListener(listener);

	}

	/**
	 * Under assertions this fails if no depth listener was ever added on any instance.
	 */
	public void removeDepthListener(ValueListener listener) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || com.drarovan.flt.document.core.master.Preconditions
				.check(depthListeners != null))) {
			throw new AssertionError();
		}
		if (depthListeners != null) {
			ValueListenerList listenerSet = (ValueListenerList) depthListeners
					.get(this);
			if (listenerSet != null) {
				listenerSet.removeListener(listener);
				if (listenerSet.getListenerCount() == 0) {
					depthListeners.remove(this);
				}
			}
		}
	}

	@Override
	public DoubleParameterView createLowerBoundProvider() {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		return new DoubleParameterView(this,
				getContext().lowerBoundProperty());
	}

	public double getLowerBound() {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		return lowerBound;
	}

	public final void setLowerBound(double value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		applyLowerBound(value);
	}

	/**
	 * No clamping, and nothing here compares the lower bound with any other property.
	 */
	protected void applyLowerBound(double value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		commitLowerBound(value);
	}

	protected void commitLowerBound(double value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		// Equal doubles return early, so repeating the current bound fires nothing.
		if (value == lowerBound) {
			return;
		}
		recordChange(getContext().lowerBoundProperty(),
				this, value);
		double oldValue = lowerBound;
		lowerBound = value;
		// The hook gets the previous lower bound.
		onLowerBoundChanged(oldValue);
		if (lowerBoundListeners != null) {
			ValueListenerList listenerSet = (ValueListenerList) lowerBoundListeners
					.get(this);
			if (listenerSet != null) {
				listenerSet.fireValueChanged(createLowerBoundProvider(),
						value, oldValue);
			}
		}
	}

	protected void onLowerBoundChanged(double value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
	}

	public void addLowerBoundListener(ValueListener listener) {
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(listener != null))) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()))) {
			throw new AssertionError();
		}
		if (lowerBoundListeners == null) {
			lowerBoundListeners = new HashMap();
		}
		ValueListenerList listenerSet = (ValueListenerList) lowerBoundListeners
				.get(this);
		if (listenerSet == null) {
			listenerSet = new ValueListenerList();
			lowerBoundListeners.put(this, listenerSet);
		}
		listenerSet.addListener(listener);

	}

	public void removeLowerBoundListener(ValueListener listener) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || com.drarovan.flt.document.core.master.Preconditions
				.check(lowerBoundListeners != null))) {
			throw new AssertionError();
		}
		if (lowerBoundListeners != null) {
			ValueListenerList listenerSet = (ValueListenerList) lowerBoundListeners
					.get(this);
			if (listenerSet != null) {
				listenerSet.removeListener(listener);
				if (listenerSet.getListenerCount() == 0) {
					lowerBoundListeners.remove(this);
				}
			}
		}
	}

	@Override
	public DoubleParameterView createBalanceProvider() {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		return new DoubleParameterView(this,
				getContext().balanceProperty());
	}

	public double getBalance() {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		return balance;
	}

	public final void setBalance(double value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		applyBalance(value);
	}

	/**
	 * Clamps into 0.0 to 1.0 before committing: 1.7 becomes min(max(1.7, 0.0), 1.0) = 1.0 and -0.2
	 * becomes 0.0. NaN passes through both Math calls unchanged, so commitBalance's range
	 * assertions reject it when assertions are on.
	 */
	protected void applyBalance(double value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		commitBalance(Math.min(Math.max(value, 0.0), 1.0));
	}

	/**
	 * The range assertions check values from any caller, so a subclass that calls commitBalance
	 * directly has to clamp first.
	 */
	protected void commitBalance(double balance) {
		if (!(assertionsDisabled || com.drarovan.flt.document.core.master.Preconditions
				.check(balance >= 0.0))) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(balance <= 1.0))) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		// The parameter shadows the field, so this.balance is the stored value being compared.
		if (balance == this.balance) {
			return;
		}
		recordChange(getContext().balanceProperty(),
				this, balance);
		double oldBalance = this.balance;
		this.balance = balance;
		onBalanceChanged(oldBalance);
		if (balanceListeners != null) {
			ValueListenerList listenerSet = (ValueListenerList) balanceListeners
					.get(this);
			if (listenerSet != null) {
				// Listeners on the balance map receive the provider built by
				// createBalanceProvider.
				listenerSet.fireValueChanged(createBalanceProvider(),
						balance, oldBalance);
			}
		}
	}

	protected void onBalanceChanged(double value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
	}

	public void addBalanceListener(ValueListener listener) {
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(listener != null))) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()))) {
			throw new AssertionError();
		}
		if (balanceListeners == null) {
			balanceListeners = new HashMap();
		}
		ValueListenerList listenerSet = (ValueListenerList) balanceListeners
				.get(this);
		if (listenerSet == null) {
			listenerSet = new ValueListenerList();
			balanceListeners.put(this, listenerSet);
		}
		listenerSet.addListener(listener);
	}

	public void removeBalanceListener(ValueListener listener) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || com.drarovan.flt.document.core.master.Preconditions
				.check(balanceListeners != null))) {
			throw new AssertionError();
		}
		if (balanceListeners != null) {
			ValueListenerList listenerSet = (ValueListenerList) balanceListeners
					.get(this);
			if (listenerSet != null) {
				listenerSet.removeListener(listener);
				if (listenerSet.getListenerCount() == 0) {
					balanceListeners.remove(this);
				}
			}
		}
	}

	@Override
	public DoubleParameterView createSensitivityProvider() {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		return new DoubleParameterView(this,
				getContext().sensitivityProperty());
	}

	public double getSensitivity() {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		return sensitivity;
	}

	public final void setSensitivity(double value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		applySensitivity(value);
	}

	/**
	 * Clamps like applyBalance: 0.4 passes as 0.4, while 3.0 becomes 1.0.
	 */
	protected void applySensitivity(double value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		commitSensitivity(Math.min(Math.max(value, 0.0), 1.0));
	}

	/**
	 * The assertions mirror the clamp in applySensitivity, so only values from 0.0 to 1.0 are
	 * accepted when assertions are on.
	 */
	protected void commitSensitivity(double value) {
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(value >= 0.0))) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(value <= 1.0))) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		// A write equal to the current sensitivity, such as 0.25 on a new object, records nothing
		// and fires nothing.
		if (value == sensitivity) {
			return;
		}
		recordChange(getContext().sensitivityProperty(),
				this, value);
		double oldValue = sensitivity;
		sensitivity = value;
		onSensitivityChanged(oldValue);
		if (sensitivityListeners != null) {
			ValueListenerList listenerSet = (ValueListenerList) sensitivityListeners
					.get(this);
			if (listenerSet != null) {
				listenerSet.fireValueChanged(createSensitivityProvider(),
						value, oldValue);
			}
		}
	}

	protected void onSensitivityChanged(double value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
	}

	public void addSensitivityListener(ValueListener listener) {
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(listener != null))) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()))) {
			throw new AssertionError();
		}
		if (sensitivityListeners == null) {
			sensitivityListeners = new HashMap();
		}
		ValueListenerList listenerSet = (ValueListenerList) sensitivityListeners
				.get(this);
		if (listenerSet == null) {
			listenerSet = new ValueListenerList();
			sensitivityListeners.put(this, listenerSet);
		}
		listenerSet.addListener(listener);
	}

	public void removeSensitivityListener(ValueListener listener) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || com.drarovan.flt.document.core.master.Preconditions
				.check(sensitivityListeners != null))) {
			throw new AssertionError();
		}
		if (sensitivityListeners != null) {
			ValueListenerList listenerSet = (ValueListenerList) sensitivityListeners
					.get(this);
			if (listenerSet != null) {
				listenerSet.removeListener(listener);
				if (listenerSet.getListenerCount() == 0) {
					sensitivityListeners.remove(this);
				}
			}
		}
	}

	@Override
	public DoubleParameterView createLevelProvider() {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		return new DoubleParameterView(this,
				getContext().levelProperty());
	}

	public double getLevel() {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		return level;
	}

	public final void setLevel(double value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		applyLevel(value);
	}

	/**
	 * Clamps like applyBalance: -5.0 becomes 0.0 and 0.75 stays 0.75.
	 */
	protected void applyLevel(double value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		commitLevel(Math.min(Math.max(value, 0.0), 1.0));
	}

	/**
	 * The range assertions guard callers that skip applyLevel's clamp.
	 */
	protected void commitLevel(double level) {
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(level >= 0.0))) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(level <= 1.0))) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		// Setting 1.0 on a new object returns here, because 1.0 is the default.
		if (level == this.level) {
			return;
		}
		recordChange(getContext().levelProperty(),
				this, level);
		double oldLevel = this.level;
		this.level = level;
		onLevelChanged(oldLevel);
		if (levelListeners != null) {
			ValueListenerList listenerSet = (ValueListenerList) levelListeners
					.get(this);
			if (listenerSet != null) {
				listenerSet.fireValueChanged(createLevelProvider(),
						level, oldLevel);
			}
		}
	}

	protected void onLevelChanged(double value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
	}

	public void addLevelListener(ValueListener listener) {
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(listener != null))) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()))) {
			throw new AssertionError();
		}
		if (levelListeners == null) {
			levelListeners = new HashMap();
		}
		ValueListenerList listenerSet = (ValueListenerList) levelListeners
				.get(this);
		if (listenerSet == null) {
			listenerSet = new ValueListenerList();
			levelListeners.put(this, listenerSet);
		}
		listenerSet.addListener(listener);
	}

	public void removeLevelListener(ValueListener listener) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || com.drarovan.flt.document.core.master.Preconditions
				.check(levelListeners != null))) {
			throw new AssertionError();
		}
		if (levelListeners != null) {
			ValueListenerList listenerSet = (ValueListenerList) levelListeners
					.get(this);
			if (listenerSet != null) {
				listenerSet.removeListener(listener);
				if (listenerSet.getListenerCount() == 0) {
					levelListeners.remove(this);
				}
			}
		}
	}

	@Override
	public BoolParameterRef createEnabledProvider() {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		return new BoolParameterRef(this,
				getContext().enabledProperty());
	}

	public boolean isEnabled() {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		return enabled;
	}

	public final void setEnabled(boolean value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		applyEnabled(value);
	}

	/**
	 * Passes the flag through unchanged.
	 */
	protected void applyEnabled(boolean value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		commitEnabled(value);
	}

	protected void commitEnabled(boolean enabled) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		// Because the default is false, setEnabled(false) on a new object records nothing and
		// notifies no one.
		if (enabled == this.enabled) {
			return;
		}
		recordChange(getContext().enabledProperty(),
				this, enabled);
		boolean oldEnabled = this.enabled;
		this.enabled = enabled;
		// The hook receives the previous flag.
		onEnabledChanged(oldEnabled);
		if (enabledListeners != null) {
			ValueListenerList listenerSet = (ValueListenerList) enabledListeners
					.get(this);
			if (listenerSet != null) {
				listenerSet.fireValueChanged(createEnabledProvider(),
						enabled, oldEnabled);
			}
		}
	}

	protected void onEnabledChanged(boolean value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
	}

	public void addEnabledListener(ValueListener listener) {
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(listener != null))) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()))) {
			throw new AssertionError();
		}
		if (enabledListeners == null) {
			enabledListeners = new HashMap();
		}
		ValueListenerList listenerSet = (ValueListenerList) enabledListeners
				.get(this);
		if (listenerSet == null) {
			listenerSet = new ValueListenerList();
			enabledListeners.put(this, listenerSet);
		}
		listenerSet.addListener(listener);
	}

	public void removeEnabledListener(ValueListener listener) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || com.drarovan.flt.document.core.master.Preconditions
				.check(enabledListeners != null))) {
			throw new AssertionError();
		}
		if (enabledListeners != null) {
			ValueListenerList listenerSet = (ValueListenerList) enabledListeners
					.get(this);
			if (listenerSet != null) {
				listenerSet.removeListener(listener);
				if (listenerSet.getListenerCount() == 0) {
					enabledListeners.remove(this);
				}
			}
		}
	}

	@Override
	public Event createIndexProvider() {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		return new Event(this,
				getContext().indexProperty());
	}

	/**
	 * Widens the stored byte, which gives 0 through 15 when writes go through applyIndex.
	 */
	public int getIndex() {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		return index;
	}

	public final void setIndex(int value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		applyIndex(value);
	}

	/**
	 * Clamps to 0 through 15: -3 becomes max(-3, 0) = 0, 20 becomes min(20, 15) = 15, and 7 stays
	 * 7.
	 */
	protected void applyIndex(int value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		commitIndex(Math.min(Math.max(value, 0), 15));
	}

	/**
	 * The assertions require the same 0 to 15 range that applyIndex produces.
	 */
	protected void commitIndex(int value) {
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(value >= 0))) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(value <= 15))) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		// The byte field widens to int for the comparison, so 5 compared with a stored 5 returns
		// early.
		if (value == index) {
			return;
		}
		recordChange(getContext().indexProperty(),
				this, value);
		byte oldIndex = index;
		// The cast leaves the value unchanged because 0 through 15 lies inside byte's -128 to 127
		// range.
		index = (byte)value;
		onIndexChanged(oldIndex);
		if (indexListeners != null) {
			ValueListenerList listenerSet = (ValueListenerList) indexListeners
					.get(this);
			if (listenerSet != null) {
				// The old byte is widened to int so listeners receive both values as the same
				// type.
				listenerSet.fireValueChanged(createIndexProvider(), value, (int) oldIndex);
			}
		}
	}

	protected void onIndexChanged(int value) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
	}

	public void addIndexListener(ValueListener listener) {
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(listener != null))) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()))) {
			throw new AssertionError();
		}
		if (indexListeners == null) {
			indexListeners = new HashMap();
		}
		ValueListenerList listenerSet =(ValueListenerList) indexListeners
				.get(this);
		if (listenerSet == null) {
			listenerSet = new ValueListenerList();
			indexListeners.put(this, listenerSet);
		}
		listenerSet.addListener(listener);
	}
	
	public void removeIndexListener(ValueListener listener) {
		if (!(assertionsDisabled || isAccessible())) {
			throw new AssertionError();
		}
		if (!(assertionsDisabled
				|| com.drarovan.flt.document.core.master.Preconditions.check(indexListeners != null))) {
			throw new AssertionError();
		}
		if (indexListeners != null) {
			ValueListenerList listenerSet = (ValueListenerList) indexListeners
					.get(this);
			if (listenerSet != null) {
				listenerSet.removeListener(listener);
				if (listenerSet.getListenerCount() == 0) {
					indexListeners.remove(this);
				}
			}
		}
	}

	@Override
	public ParameterType9 getEventContext() {
		return getContext();
	}

	@Override
	public com.drarovan.ramona.core.Container createTargetProvider() {
		return createSnapshot();
	}

	@Override
	public IntParameterHandle getTargetView() {
		return getContext();
	}

	@Override
	public AbstractDocumentObject createSnapshotView() {
		return createSnapshot();
	}

	@Override
	public IndexTag getEditor() {
		return getContext();
	}

	@Override
	public Handle createEditorProvider() {
		return createSnapshot();
	}

	@Override
	public com.drarovan.ramona.core.AbstractNode createValueNode() {
		return createSnapshot();
	}

	@Override
	public ParameterSource3 getValueView() {
		return getContext();
	}

	@Override
	public Object clone() {
		return createSnapshot();
	}

	@Override
	public SourceRef getTargetRef() {
		return (SourceRef) getTarget();
	}
}
