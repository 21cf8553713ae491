/*
 * Holds a parameter's coarse and fine tuning, octave, depth, enabled and bypassed values, and
 * reports changes to four of them (octave, depth, enabled, bypassed) through listeners. Each
 * public setter clamps numeric input and passes it to a protected apply or change method. That
 * method acts only on a real change: it stores the value, calls an overridable hook with the
 * previous value, then fires the listener set registered for this instance. Listener sets live in
 * four static maps keyed by instance. A map is created on the first add, and an entry is dropped
 * when its set empties and on dispose. The type accessors all return the shared type object, and
 * the conversion methods all return a fresh copy from duplicate.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;

public abstract class AbstractParameter15 extends Model implements ParameterHost15 {

	protected int coarseTune;
	/**
	 * Shared by every instance, this map goes from an instance to its octave ListenerSet and stays
	 * null until the first octave listener is added.
	 */
	private static HashMap octaveListeners;
	/**
	 * Stored as a byte, which is enough because setOctave keeps it between -2 and 8.
	 */
	protected byte octave;
	protected int fineTune;
	private static HashMap depthListeners;
	/**
	 * Kept between 0 and 15 by setDepth.
	 */
	protected byte depth;
	private static HashMap enabledListeners;
	protected boolean enabled;
	private static HashMap bypassListeners;
	protected boolean bypassed;
	
	/** Sole constructor. 
	*/
	protected AbstractParameter15() {
		super();
		
		// Defaults are octave 3, zero tuning and depth, and both flags false.
		initDefaults();
	}

	
	private void initDefaults() {
		coarseTune = 0;
		octave = 3;
		fineTune = 0;
		depth = 0;
		enabled = false;
		bypassed = false;
	}	
	
	/**
	 * Writes both tuning values directly, with no clamping and no listener notification.
	 */
	protected final void setTuning(final int coarseTune, final int fineTune) {
		this.coarseTune = coarseTune;
		this.fineTune = fineTune;
	}

	@Override
	public void dispose() {
		assert Invariants2.check(!isDisposed());
		
		// listener sets are kept per instance in shared maps
		if (octaveListeners != null)
			octaveListeners.remove(this);
		if (depthListeners != null)
			depthListeners.remove(this);
		if (enabledListeners != null)
			enabledListeners.remove(this);
		if (bypassListeners != null)
			bypassListeners.remove(this);
		
		// The listener entries are removed before the superclass disposes, so the static maps keep
		// no reference to a disposed instance.
		super.dispose();
	}
	
	public Parameter15 duplicate() {
		// Each call builds a new copy from this instance through ParameterCopier, and the
		// conversion overrides below hand out that copy.
		Parameter15 copy = (Parameter15) new ParameterCopier().copy((Parameter15) this);
		return copy;
	}
	
	public Parameter15Type getType() {
		// Every instance shares the single INSTANCE type object.
		return Parameter15Type.INSTANCE;
	}
	
	public int getCoarseTune() {
		return coarseTune; 
	}
	
	public Event getOctaveHandle() {
		assert isValid();
		// Builds a new Event on each call, pairing this instance with the octave parameter
		// descriptor; it serves as the source passed to listeners.
		return new Event(this, getType().getOctaveParameter());
	}
	
	public int getOctave() {
		assert isValid();
		return octave;
	}
	
	public void setOctave(int newOctave) {
		assert isValid();
		// Clamps into -2..8; for example 10 becomes 8, -5 becomes -2 and 4 stays 4.
		newOctave = Math.min(Math.max(newOctave, -2), 8);
		
		changeOctave(newOctave);
	}

	/**
	 * The caller must pass a value already in range, as the assertions check; subclasses can call
	 * this directly to skip clamping.
	 */
	protected void changeOctave(int newOctave) {
		assert Invariants2.check(newOctave >= -2);
		assert Invariants2.check(newOctave <= 8);
		assert isValid();
		
		// An equal value returns early, so setting the current octave calls neither the hook nor
		// any listener.
		if (newOctave != octave) {
			final int previous = octave;
			octave = (byte) newOctave;
			
			// The hook runs after the field is updated and before listeners fire, so an override
			// sees the new value in the field and the old one in its argument.
			onOctaveChanged(previous);
			
			if (octaveListeners != null) {
				ListenerSet ls = (ListenerSet) octaveListeners.get(this);
				if (ls != null)
					ls.fireValueChanged(getOctaveHandle(), newOctave, previous);
			}
		}
	}
	
	/**
	 * Does nothing by default; subclasses override it to react to octave changes.
	 */
	protected void onOctaveChanged(int previousOctave) {
		assert isValid();
	}
	
	public void addOctaveListener(ValueListener listener) {
		assert Invariants2.check(listener != null);
		assert isValid();
		assert Invariants2.check(!isDisposed());
		// Created lazily, so instances that never register octave listeners cost no map.
		if (octaveListeners == null)
			octaveListeners = new HashMap();
		
		// Finds or creates this instance's own set, so listeners of different instances stay
		// separate.
		ListenerSet ls = (ListenerSet) octaveListeners.get(this);
		if (ls == null) {
			ls = new ListenerSet();
			octaveListeners.put(this, ls);
		}
		
		ls.addListener(listener);
	}
	
	public void removeOctaveListener(ValueListener listener) {
		assert isValid();
		// This assertion expects that a listener was added earlier; with assertions off, the null
		// check below makes removal a no-op.
		assert Invariants2.check(octaveListeners != null);
		
		if (octaveListeners != null) {
			ListenerSet ls = (ListenerSet) octaveListeners.get(this);
			if (ls != null) {
				ls.removeListener(listener);
				// Dropping the emptied set keeps the static map from holding instances that have
				// no listeners left.
				if (ls.getListenerCount() == 0)
					octaveListeners.remove(this);
			}
		}
	}
	
	public int getFineTune() {
		return fineTune;
	}
	
	public Event getDepthHandle() {
		assert isValid();
		return new Event(this, getType().getDepthParameter());
	}
	
	public int getDepth() {
		assert isValid();
		return depth;
	}
	
	public void setDepth(int newDepth) {
		assert isValid();
		// Clamps into 0..15; for example 20 becomes 15 and -3 becomes 0.
		newDepth = Math.min(Math.max(newDepth, 0), 15);
		
		applyDepth(newDepth);
	}
	
	protected void applyDepth(int newDepth) {
		assert Invariants2.check(newDepth >= 0);
		assert Invariants2.check(newDepth <= 15);
		assert isValid();
		
		// As with octave, an unchanged depth fires nothing.
		if (newDepth != depth) {
			final int previous = depth;
			depth = (byte) newDepth;
			
			// Called before listeners, with the old depth while the field already holds the new
			// one.
			onDepthChanged(previous);
			
			if (depthListeners != null) {
				ListenerSet ls = (ListenerSet) depthListeners.get(this);
				if (ls != null)
					ls.fireValueChanged(getDepthHandle(), newDepth, previous);
			}
		}
	}
	
	protected void onDepthChanged(int previousDepth) {
		assert isValid();
	}
	
	public void addDepthListener(ValueListener listener) {
		assert Invariants2.check(listener != null);
		assert isValid();
		assert Invariants2.check(!isDisposed());
		if (depthListeners == null)
			depthListeners = new HashMap();
		
		ListenerSet ls = (ListenerSet) depthListeners.get(this);
		if (ls == null) {
			ls = new ListenerSet();
			depthListeners.put(this, ls);
		}
		
		ls.addListener(listener);
	}
	
	public void removeDepthListener(ValueListener listener) {
		assert isValid();
		assert Invariants2.check(depthListeners != null);
		
		if (depthListeners != null) {
			ListenerSet ls = (ListenerSet) depthListeners.get(this);
			if (ls != null) {
				ls.removeListener(listener);
				if (ls.getListenerCount() == 0)
					depthListeners.remove(this);
			}
		}
	}
	
	public BoolParameterRef getEnabledHandle() {
		assert isValid();
		
		// Boolean values use a BoolParameterRef instead of an Event as the handle passed to
		// listeners.
		return new BoolParameterRef(this, getType().getEnabledParameter());
	}
	
	public boolean isEnabled() {
		assert isValid();
		
		return enabled;
	}
	
	public void setEnabled(boolean newEnabled) {
		assert isValid();
		
		applyEnabled(newEnabled);
	}
	
	protected void applyEnabled(boolean newEnabled) {
		assert isValid();
		
		// Only a real flip of the flag reaches the hook and the listeners.
		if (newEnabled != enabled) {
			final boolean previous = enabled;
			enabled = newEnabled;
			
			onEnabledChanged(previous);
			
			if (enabledListeners != null) {
				ListenerSet ls = (ListenerSet) enabledListeners.get(this);
				if (ls != null)
					ls.fireValueChanged(getEnabledHandle(), newEnabled, previous);
			}
		}
	}
	
	protected void onEnabledChanged(boolean previousEnabled) {
		assert isValid();
	}
	
	public void addEnabledListener(ValueListener listener) {
		assert Invariants2.check(listener != null);
		assert isValid();
		assert Invariants2.check(!isDisposed());
		if (enabledListeners == null)
			enabledListeners = new HashMap();
		
		ListenerSet ls = (ListenerSet) enabledListeners.get(this);
		if (ls == null) {
			ls = new ListenerSet();
			enabledListeners.put(this, ls);
		}
		
		ls.addListener(listener);
	}
	
	public void removeEnabledListener(ValueListener listener) {
		assert isValid();
		// The check below keeps removal harmless when no enabled listener was ever added.
		assert Invariants2.check(enabledListeners != null);
		
		if (enabledListeners != null) {
			ListenerSet ls = (ListenerSet) enabledListeners.get(this);
			if (ls != null) {
				ls.removeListener(listener);
				if (ls.getListenerCount() == 0)
					enabledListeners.remove(this);
			}
		}
	}
	
	public BoolParameterRef getBypassHandle() {
		assert isValid();
		
		return new BoolParameterRef(this, getType().getBypassParameter());
	}
	
	public boolean isBypassed() {
		assert isValid();
		
		return bypassed;
	}
	
	public void setBypassed(boolean newBypassed) {
		assert isValid();
		
		applyBypassed(newBypassed);
	}
	
	protected void applyBypassed(boolean newBypassed) {
		assert isValid();
		
		// Repeated calls with the same value do nothing, so listeners see each real change exactly
		// once.
		if (newBypassed != bypassed) {
			final boolean previous = bypassed;
			bypassed = newBypassed;
			
			// Runs before the bypass listeners fire and receives the old value.
			onBypassedChanged(previous);
			
			if (bypassListeners != null) {
				ListenerSet ls = (ListenerSet) bypassListeners.get(this);
				if (ls != null)
					ls.fireValueChanged(getBypassHandle(), newBypassed, previous);
			}
		}
	}
	
	protected void onBypassedChanged(boolean previousBypassed) {
		assert isValid();
	}
	
	public void addBypassListener(ValueListener listener) {
		assert Invariants2.check(listener != null);
		assert isValid();
		assert Invariants2.check(!isDisposed());
		if (bypassListeners == null)
			bypassListeners = new HashMap();
		
		ListenerSet ls = (ListenerSet) bypassListeners.get(this);
		if (ls == null) {
			ls = new ListenerSet();
			bypassListeners.put(this, ls);
		}
		
		ls.addListener(listener);
	}
	
	public void removeBypassListener(ValueListener listener) {
		assert isValid();
		assert Invariants2.check(bypassListeners != null);
		
		if (bypassListeners != null) {
			ListenerSet ls = (ListenerSet) bypassListeners.get(this);
			if (ls != null) {
				ls.removeListener(listener);
				if (ls.getListenerCount() == 0)
					bypassListeners.remove(this);
			}
		}
	}
	
	/**
	 * Adds no checks beyond those of the superclass.
	 */
	@Override
	public void checkInvariants()
		throws InvariantFailedException
	{
		super.checkInvariants();
	}


	/**
	 * Every type accessor in this group returns getType().
	 */
	@Override
	public NodeType getNodeType() {
		return getType();
	}


	/**
	 * Each conversion returns a new copy from duplicate rather than this instance.
	 */
	@Override
	public AbstractNode toNode() {
		return duplicate();
	}


	@Override
	public ModelType getModelType() {
		return getType();
	}


	@Override
	public Model toBase() {
		return duplicate();
	}


	@Override
	public ComponentType getComponentType() {
		return getType();
	}


	@Override
	public Component toCopy() {
		return duplicate();
	}


	@Override
	public BindingType getBindingType() {
		return getType();
	}


	@Override
	public Binding getBinding() {
		return duplicate();
	}


	@Override
	public Container toEditor() {
		return duplicate();
	}


	@Override
	public ContainerType getContainerType() {
		return getType();
	}


	/**
	 * Delegates to duplicate instead of Object.clone, so it never throws
	 * CloneNotSupportedException.
	 */
	@Override
	public Object clone() {
		return duplicate();
	}
}
