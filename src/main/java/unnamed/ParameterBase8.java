/*
 * Holds six observable parameters of a node: the booleans enabled, muted and armed, and the
 * doubles value, ratio and level. Each has a getter, a setter that routes through an apply step,
 * an overridable change hook, and add/remove listener methods. A change flows setX → applyX, which
 * skips equal values, passes the new value to recordChange, stores it, calls onXChanged with the
 * previous value and then notifies the ListenerSet registered for this instance. Listener sets
 * live in static HashMaps keyed by the node, one map per parameter, created on first add and
 * shared by all instances of all subclasses. dispose clears this node's entries from those maps,
 * and the copy and clone entry points all route through a ParameterCopier.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.ParameterCopier;

public abstract class ParameterBase8 extends AbstractNode implements ParameterHost
{
	/**
	 * Field defaults are the baseline the first applyX call compares against. On a fresh node,
	 * setting enabled to true, value, ratio or level to 1, or muted or armed to false records
	 * nothing and notifies no one.
	 */
	protected boolean enabled = true;
	/**
	 * Static, so one map holds the listener sets of every instance. It stays null until the first
	 * addEnabledListener call, which is why each reader checks it for null first.
	 */
	private static java.util.HashMap enabledListeners;
	protected double value = 1;
	/**
	 * Same lazily created, instance-keyed layout as enabledListeners; the ratio, level, muted and
	 * armed maps below follow it too.
	 */
	private static java.util.HashMap valueListeners;
	protected double ratio = 1;
	private static java.util.HashMap ratioListeners;
	protected double level = 1;
	private static java.util.HashMap levelListeners;
	protected boolean muted = false;
	private static java.util.HashMap mutedListeners;
	protected boolean armed = false;
	private static java.util.HashMap armedListeners;
	/**
	 * True when assertions are off for this class, so each check guarded by it runs only when
	 * assertions are enabled. That includes the Preconditions and isAccessAllowed calls, which
	 * cost nothing otherwise.
	 */
	static final boolean assertionsDisabled = !ParameterBase8.class.desiredAssertionStatus();

	protected ParameterBase8()
	{
	}

	/**
	 * Does nothing, and being final it cannot be overridden by subclasses.
	 */
	protected final void initialize()
	{
	}

	/**
	 * Drops this node's listener sets from each of the six static maps before the superclass
	 * disposes it. Without this, the static maps would keep the node and its listeners reachable
	 * after disposal. A second dispose trips the assertion only when assertions are enabled.
	 */
	@Override
	public void dispose()
	{
		if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
			throw new AssertionError();
		if (enabledListeners != null)
			enabledListeners.remove(this);
		if (valueListeners != null)
			valueListeners.remove(this);
		if (ratioListeners != null)
			ratioListeners.remove(this);
		if (levelListeners != null)
			levelListeners.remove(this);
		if (mutedListeners != null)
			mutedListeners.remove(this);
		if (armedListeners != null)
			armedListeners.remove(this);
		super.dispose();
	}

	/**
	 * Builds a fresh ParameterCopier on each call and hands it this node. The cast succeeds only
	 * when the runtime object is a CopyableParameter2; otherwise it throws ClassCastException.
	 */
	public CopyableParameter2 copy()
	{
		return (CopyableParameter2)(new ParameterCopier()).copy((CopyableParameter2)this);
	}

	/**
	 * Every instance gets the single ParameterDefaults instance, which supplies the property keys
	 * passed to recordChange and to the parameter views and refs. A subclass overriding this
	 * changes those keys everywhere, including getParameterDefs and getParameters.
	 */
	public ParameterDefaults getDefaults()
	{
		return ParameterDefaults.INSTANCE;
	}

	/**
	 * Returns a new BoolParameterRef bound to this node and the enabled property on each call, so
	 * refs from separate calls are distinct objects.
	 */
	public BoolParameterRef getEnabledTarget()
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		else
			return new BoolParameterRef(this, getDefaults().getEnabledProperty());
	}

	public boolean isEnabled()
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		else
			return enabled;
	}

	/**
	 * Public entry point; the equality check, recording and notification all happen in
	 * applyEnabled.
	 */
	public void setEnabled(boolean flag)
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		else
			applyEnabled(flag);
	}

	/**
	 * Order matters here. The change is recorded with the new value before the field is written,
	 * and the old value is kept in flag1. The hook then sees the field already updated, and
	 * listeners run last, so they observe any state the hook changed. Setting the current value
	 * returns without recording or notifying.
	 */
	protected void applyEnabled(boolean flag)
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		if (flag != enabled)
		{
			recordChange(getDefaults().getEnabledProperty(), this, flag);
			boolean flag1 = enabled;
			enabled = flag;
			onEnabledChanged(flag1);
			if (enabledListeners != null)
			{
				ListenerSet listenerset = (ListenerSet)enabledListeners.get(this);
				// Only this instance's listener set is fired, with a fresh target ref, the new
				// value and then the old one; a node with no set skips notification.
				if (listenerset != null)
					listenerset.fireValueChanged(getEnabledTarget(), flag, flag1);
			}
		}
	}

	/**
	 * Subclass hook called after enabled already holds the new value. Its argument is the previous
	 * value, not the new one; the base version only checks access.
	 */
	protected void onEnabledChanged(boolean flag)
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		else
		{
			return;
		}
	}

	/**
	 * When assertions are enabled, this rejects null listeners and disposed nodes. It then creates
	 * the shared map lazily, gives this node its own ListenerSet on first use and adds the
	 * listener to it.
	 */
	public void addEnabledListener(ValueListener valuelistener)
	{
		if (!assertionsDisabled && !Preconditions.check(valuelistener != null))
			throw new AssertionError();
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
			throw new AssertionError();
		if (enabledListeners == null)
			enabledListeners = new java.util.HashMap();
		ListenerSet listenerset = (ListenerSet)enabledListeners.get(this);
		if (listenerset == null)
		{
			listenerset = new ListenerSet();
			enabledListeners.put(this, listenerset);
		}
		listenerset.addListener(valuelistener);
	}

	/**
	 * With assertions enabled, removing before any enabled listener was ever added fails; with
	 * assertions off that case is a no-op. An emptied ListenerSet is removed from the map, so the
	 * map keeps no entry for this node.
	 */
	public void removeEnabledListener(ValueListener valuelistener)
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		if (!assertionsDisabled && !Preconditions.check(enabledListeners != null))
			throw new AssertionError();
		if (enabledListeners != null)
		{
			ListenerSet listenerset = (ListenerSet)enabledListeners.get(this);
			if (listenerset != null)
			{
				listenerset.removeListener(valuelistener);
				if (listenerset.getListenerCount() == 0)
					enabledListeners.remove(this);
			}
		}
	}

	/**
	 * Creates a new DoubleParameterView keyed by the value property on each call; applyValue
	 * passes one to listeners.
	 */
	public DoubleParameterView getValueParameter()
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		else
			return new DoubleParameterView(this, getDefaults().getValueProperty());
	}

	public double getValue()
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		else
			return value;
	}

	public void setValue(double d)
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		else
			applyValue(d);
	}

	/**
	 * Same sequence as applyEnabled. The test uses !=, so 0.0 and -0.0 count as equal and change
	 * nothing, while NaN never equals itself, so setting NaN repeatedly records and notifies each
	 * time. Example: with value at its default 1, setValue(0.5) calls recordChange with 0.5,
	 * stores 0.5, calls onValueChanged(1.0) and fires listeners with (view, 0.5, 1.0).
	 */
	protected void applyValue(double d)
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		if (d != value)
		{
			recordChange(getDefaults().getValueProperty(), this, d);
			double d1 = value;
			value = d;
			onValueChanged(d1);
			if (valueListeners != null)
			{
				ListenerSet listenerset = (ListenerSet)valueListeners.get(this);
				if (listenerset != null)
					listenerset.fireValueChanged(getValueParameter(), d, d1);
			}
		}
	}

	/**
	 * Receives the previous value; read the value field for the new one.
	 */
	protected void onValueChanged(double d)
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		else
		{
			return;
		}
	}

	public void addValueListener(ValueListener valuelistener)
	{
		if (!assertionsDisabled && !Preconditions.check(valuelistener != null))
			throw new AssertionError();
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
			throw new AssertionError();
		if (valueListeners == null)
			valueListeners = new java.util.HashMap();
		ListenerSet listenerset = (ListenerSet)valueListeners.get(this);
		if (listenerset == null)
		{
			listenerset = new ListenerSet();
			valueListeners.put(this, listenerset);
		}
		listenerset.addListener(valuelistener);
	}

	/**
	 * Same rules as removeEnabledListener: it asserts that the map exists and drops this node's
	 * entry once its set is empty.
	 */
	public void removeValueListener(ValueListener valuelistener)
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		if (!assertionsDisabled && !Preconditions.check(valueListeners != null))
			throw new AssertionError();
		if (valueListeners != null)
		{
			ListenerSet listenerset = (ListenerSet)valueListeners.get(this);
			if (listenerset != null)
			{
				listenerset.removeListener(valuelistener);
				if (listenerset.getListenerCount() == 0)
					valueListeners.remove(this);
			}
		}
	}

	/**
	 * A new view on each call, keyed by the ratio property from getDefaults.
	 */
	public DoubleParameterView getRatioParameter()
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		else
			return new DoubleParameterView(this, getDefaults().getRatioProperty());
	}

	public double getRatio()
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		else
			return ratio;
	}

	public void setRatio(double d)
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		else
			applyRatio(d);
	}

	/**
	 * Follows applyValue. A call with the stored ratio, such as setRatio(1) on a fresh node,
	 * returns before recordChange.
	 */
	protected void applyRatio(double d)
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		if (d != ratio)
		{
			recordChange(getDefaults().getRatioProperty(), this, d);
			double d1 = ratio;
			ratio = d;
			onRatioChanged(d1);
			if (ratioListeners != null)
			{
				ListenerSet listenerset = (ListenerSet)ratioListeners.get(this);
				if (listenerset != null)
					listenerset.fireValueChanged(getRatioParameter(), d, d1);
			}
		}
	}

	protected void onRatioChanged(double d)
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		else
		{
			return;
		}
	}

	public void addRatioListener(ValueListener valuelistener)
	{
		if (!assertionsDisabled && !Preconditions.check(valuelistener != null))
			throw new AssertionError();
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
			throw new AssertionError();
		if (ratioListeners == null)
			ratioListeners = new java.util.HashMap();
		ListenerSet listenerset = (ListenerSet)ratioListeners.get(this);
		if (listenerset == null)
		{
			listenerset = new ListenerSet();
			ratioListeners.put(this, listenerset);
		}
		listenerset.addListener(valuelistener);
	}

	public void removeRatioListener(ValueListener valuelistener)
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		if (!assertionsDisabled && !Preconditions.check(ratioListeners != null))
			throw new AssertionError();
		if (ratioListeners != null)
		{
			ListenerSet listenerset = (ListenerSet)ratioListeners.get(this);
			if (listenerset != null)
			{
				listenerset.removeListener(valuelistener);
				if (listenerset.getListenerCount() == 0)
					ratioListeners.remove(this);
			}
		}
	}

	/**
	 * A new view on each call, keyed by the level property.
	 */
	public DoubleParameterView getLevelParameter()
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		else
			return new DoubleParameterView(this, getDefaults().getLevelProperty());
	}

	public double getLevel()
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		else
			return level;
	}

	public void setLevel(double d)
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		else
			applyLevel(d);
	}

	/**
	 * Follows applyValue, passing listeners a new view from getLevelParameter along with the new
	 * and previous level.
	 */
	protected void applyLevel(double d)
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		if (d != level)
		{
			recordChange(getDefaults().getLevelProperty(), this, d);
			double d1 = level;
			level = d;
			onLevelChanged(d1);
			if (levelListeners != null)
			{
				ListenerSet listenerset = (ListenerSet)levelListeners.get(this);
				if (listenerset != null)
					listenerset.fireValueChanged(getLevelParameter(), d, d1);
			}
		}
	}

	protected void onLevelChanged(double d)
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		else
		{
			return;
		}
	}

	public void addLevelListener(ValueListener valuelistener)
	{
		if (!assertionsDisabled && !Preconditions.check(valuelistener != null))
			throw new AssertionError();
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
			throw new AssertionError();
		if (levelListeners == null)
			levelListeners = new java.util.HashMap();
		ListenerSet listenerset = (ListenerSet)levelListeners.get(this);
		if (listenerset == null)
		{
			listenerset = new ListenerSet();
			levelListeners.put(this, listenerset);
		}
		listenerset.addListener(valuelistener);
	}

	public void removeLevelListener(ValueListener valuelistener)
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		if (!assertionsDisabled && !Preconditions.check(levelListeners != null))
			throw new AssertionError();
		if (levelListeners != null)
		{
			ListenerSet listenerset = (ListenerSet)levelListeners.get(this);
			if (listenerset != null)
			{
				listenerset.removeListener(valuelistener);
				if (listenerset.getListenerCount() == 0)
					levelListeners.remove(this);
			}
		}
	}

	/**
	 * A new ref on each call, keyed by the muted property and passed to muted listeners.
	 */
	public BoolParameterRef getMutedTarget()
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		else
			return new BoolParameterRef(this, getDefaults().getMutedProperty());
	}

	public boolean isMuted()
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		else
			return muted;
	}

	/**
	 * Unlike the enabled, value, ratio and level setters, this one is protected, so only
	 * subclasses and classes in this package can change muted through it.
	 */
	protected void setMuted(boolean flag)
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		else
			applyMuted(flag);
	}

	protected void applyMuted(boolean flag)
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		if (flag != muted)
		{
			recordChange(getDefaults().getMutedProperty(), this, flag);
			boolean flag1 = muted;
			muted = flag;
			onMutedChanged(flag1);
			if (mutedListeners != null)
			{
				ListenerSet listenerset = (ListenerSet)mutedListeners.get(this);
				if (listenerset != null)
					listenerset.fireValueChanged(getMutedTarget(), flag, flag1);
			}
		}
	}

	/**
	 * Gets the previous muted state; muted already holds the new one when this runs.
	 */
	protected void onMutedChanged(boolean flag)
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		else
		{
			return;
		}
	}

	/**
	 * Public even though setMuted is protected, so outside code can observe muted changes that
	 * only subclasses or package classes make.
	 */
	public void addMutedListener(ValueListener valuelistener)
	{
		if (!assertionsDisabled && !Preconditions.check(valuelistener != null))
			throw new AssertionError();
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
			throw new AssertionError();
		if (mutedListeners == null)
			mutedListeners = new java.util.HashMap();
		ListenerSet listenerset = (ListenerSet)mutedListeners.get(this);
		if (listenerset == null)
		{
			listenerset = new ListenerSet();
			mutedListeners.put(this, listenerset);
		}
		listenerset.addListener(valuelistener);
	}

	public void removeMutedListener(ValueListener valuelistener)
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		if (!assertionsDisabled && !Preconditions.check(mutedListeners != null))
			throw new AssertionError();
		if (mutedListeners != null)
		{
			ListenerSet listenerset = (ListenerSet)mutedListeners.get(this);
			if (listenerset != null)
			{
				listenerset.removeListener(valuelistener);
				if (listenerset.getListenerCount() == 0)
					mutedListeners.remove(this);
			}
		}
	}

	public BoolParameterRef getArmedTarget()
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		else
			return new BoolParameterRef(this, getDefaults().getArmedProperty());
	}

	public boolean isArmed()
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		else
			return armed;
	}

	/**
	 * Protected like setMuted, so armed changes go through subclasses or package classes.
	 */
	protected void setArmed(boolean flag)
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		else
			applyArmed(flag);
	}

	/**
	 * Same sequence as applyMuted: record the new value, store it, call the hook with the old
	 * value, then fire this node's armed listeners.
	 */
	protected void applyArmed(boolean flag)
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		if (flag != armed)
		{
			recordChange(getDefaults().getArmedProperty(), this, flag);
			boolean flag1 = armed;
			armed = flag;
			onArmedChanged(flag1);
			if (armedListeners != null)
			{
				ListenerSet listenerset = (ListenerSet)armedListeners.get(this);
				if (listenerset != null)
					listenerset.fireValueChanged(getArmedTarget(), flag, flag1);
			}
		}
	}

	protected void onArmedChanged(boolean flag)
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		else
		{
			return;
		}
	}

	public void addArmedListener(ValueListener valuelistener)
	{
		if (!assertionsDisabled && !Preconditions.check(valuelistener != null))
			throw new AssertionError();
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
			throw new AssertionError();
		if (armedListeners == null)
			armedListeners = new java.util.HashMap();
		ListenerSet listenerset = (ListenerSet)armedListeners.get(this);
		if (listenerset == null)
		{
			listenerset = new ListenerSet();
			armedListeners.put(this, listenerset);
		}
		listenerset.addListener(valuelistener);
	}

	/**
	 * Same cleanup as the other remove methods; an emptied armed set is dropped from the shared
	 * map.
	 */
	public void removeArmedListener(ValueListener valuelistener)
	{
		if (!assertionsDisabled && !isAccessAllowed())
			throw new AssertionError();
		if (!assertionsDisabled && !Preconditions.check(armedListeners != null))
			throw new AssertionError();
		if (armedListeners != null)
		{
			ListenerSet listenerset = (ListenerSet)armedListeners.get(this);
			if (listenerset != null)
			{
				listenerset.removeListener(valuelistener);
				if (listenerset.getListenerCount() == 0)
					armedListeners.remove(this);
			}
		}
	}

	/**
	 * copyAsNode, copyAsContainer and clone all return the copy() result, so each yields the same
	 * kind of copy.
	 */
	@Override
	public AbstractNode copyAsNode() {
		return copy();
	}

	/**
	 * Returns getDefaults(), so the defs and getParameters below resolve to the same object.
	 */
	@Override
	public ParameterType9 getParameterDefs() {
		return getDefaults();
	}

	@Override
	public Container copyAsContainer() {
		return copy();
	}

	@Override
	public ParameterContext getParameters() {
		return getDefaults();
	}

	/**
	 * Delegates to copy() rather than Object.clone, so no CloneNotSupportedException path exists
	 * here.
	 */
	@Override
	public Object clone() {
		return copy();
	}
}
