package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.BoolParameterRef;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import unnamed.BaseObject8;
import unnamed.DeviceNode;
import unnamed.DocumentObject;
import unnamed.ListenerSet;
import unnamed.PluginArchitecture;
import unnamed.PluginState;
import unnamed.ValueListener;

/**
 * Listener maps are static and keyed by instance, so one map serves every object of this type, and
 * each instance gets its own ListenerSet inside it.
 */
public abstract class DeviceParameterBase extends BaseObject8 implements DeviceNode {

	private static HashMap baseListeners;
	protected DeviceDataSource dataSource;
	private static HashMap insertListeners;

	protected void setActive(boolean b) {
		assert isAccessAllowed();
		applyActive(b);
	}

	protected void applyActive(boolean b) {
		assert isAccessAllowed();
		updateActive(b);
	}

	/**
	 * Does nothing when the value is unchanged. Otherwise it logs the change, stores the new
	 * value, runs the subclass hook, then notifies listeners, so the hook sees the new field and
	 * the old value.
	 */
	protected void updateActive(boolean b) {
		assert isAccessAllowed();
		if (b != active) {
			logChange(getParams().activeParam(), this, b);
			boolean old = active;
			active = b;
			onActiveUpdated(old);
			if (enabledListeners != null) {
				ListenerSet id1 = (ListenerSet)enabledListeners.get(this);
				if (id1 != null)
					id1.fireValueChanged(getChildRef2(), b, old);
			}
		}
	}

	/**
	 * Subclass hook that runs after the field changes and before listeners fire. The base version
	 * only checks access.
	 */
	protected void onActiveUpdated(boolean old) {
		assert isAccessAllowed();
	}

	public void addActiveListener(ValueListener w) {
		assert Preconditions.check(w != null);
		assert isAccessAllowed();
		assert Preconditions.check(!isFrozen());
		// listener sets are kept per instance and created lazily
		if (enabledListeners == null)
			enabledListeners = new HashMap();
		ListenerSet id1 = (ListenerSet)enabledListeners.get(this);
		if (id1 == null) {
			id1 = new ListenerSet();
			enabledListeners.put(this, id1);
		}
		id1.addListener(w);
	}

	/**
	 * Tolerates a missing map or set. When the last listener goes, the set is dropped from the
	 * static map so the map stops referencing this instance.
	 */
	public void removeActiveListener(ValueListener w) {
		assert isAccessAllowed();
		assert Preconditions.check(enabledListeners != null);
		if (enabledListeners != null) {
			ListenerSet id1 = (ListenerSet)enabledListeners.get(this);
			if (id1 != null) {
				id1.removeListener(w);
				if (id1.getListenerCount() == 0)
					enabledListeners.remove(this);
			}
		}
	}

	public BoolParameterRef active2Ref() {
		assert isAccessAllowed();
		return new BoolParameterRef(this, getParams().active2Param());
	}

	public boolean isActive2() {
		assert isAccessAllowed();
		return active2;
	}

	protected void setActive2(boolean b) {
		assert isAccessAllowed();
		applyActive2(b);
	}

	protected void applyActive2(boolean b) {
		assert isAccessAllowed();
		updateActive2(b);
	}

	/**
	 * Same sequence as the other boolean updates: log, assign, hook, notify. Only a real change
	 * fires.
	 */
	protected void updateActive2(boolean b) {
		assert isAccessAllowed();
		if (b != active2) {
			logChange(getParams().active2Param(), this, b);
			boolean old = active2;
			active2 = b;
			onActive2Updated(old);
			if (colorListeners != null) {
				ListenerSet id1 = (ListenerSet)colorListeners.get(this);
				if (id1 != null)
					id1.fireValueChanged(active2Ref(), b, old);
			}
		}
	}

	protected void onActive2Updated(boolean old) {
		assert isAccessAllowed();
	}

	/**
	 * Lazily creates the shared static map, then this instance's set. Adding is asserted to be
	 * disallowed on a frozen object.
	 */
	public void addActive2Listener(ValueListener w) {
		assert Preconditions.check(w != null);
		assert isAccessAllowed();
		assert Preconditions.check(!isFrozen());
		if (colorListeners == null)
			colorListeners = new HashMap();
		ListenerSet id1 = (ListenerSet)colorListeners.get(this);
		if (id1 == null) {
			id1 = new ListenerSet();
			colorListeners.put(this, id1);
		}
		id1.addListener(w);
	}

	/**
	 * Removing the last listener drops this instance's entry from the static map.
	 */
	public void removeActive2Listener(ValueListener w) {
		assert isAccessAllowed();
		assert Preconditions.check(colorListeners != null);
		if (colorListeners != null) {
			ListenerSet id1 = (ListenerSet)colorListeners.get(this);
			if (id1 != null) {
				id1.removeListener(w);
				if (id1.getListenerCount() == 0)
					colorListeners.remove(this);
			}
		}
	}

	public BoolParameterRef active4Ref() {
		assert isAccessAllowed();
		return new BoolParameterRef(this, getParams().active4Param());
	}

	public boolean isActive4() {
		assert isAccessAllowed();
		return active4;
	}

	protected void setActive4(boolean b) {
		assert isAccessAllowed();
		applyActive4(b);
	}

	protected void applyActive4(boolean b) {
		assert isAccessAllowed();
		updateActive4(b);
	}

	/**
	 * Fires listeners registered through addActive4Listener, which all share the static labelTable
	 * map.
	 */
	protected void updateActive4(boolean b) {
		assert isAccessAllowed();
		if (b != active4) {
			logChange(getParams().active4Param(), this, b);
			boolean old = active4;
			active4 = b;
			onActive4Updated(old);
			if (labelTable != null) {
				ListenerSet id1 = (ListenerSet)labelTable.get(this);
				if (id1 != null)
					id1.fireValueChanged(active4Ref(), b, old);
			}
		}
	}

	protected void onActive4Updated(boolean old) {
		assert isAccessAllowed();
	}

	public void addActive4Listener(ValueListener w) {
		assert Preconditions.check(w != null);
		assert isAccessAllowed();
		assert Preconditions.check(!isFrozen());
		if (labelTable == null)
			labelTable = new HashMap();
		ListenerSet id1 = (ListenerSet)labelTable.get(this);
		if (id1 == null) {
			id1 = new ListenerSet();
			labelTable.put(this, id1);
		}
		id1.addListener(w);
	}

	public void removeActive4Listener(ValueListener w) {
		assert isAccessAllowed();
		assert Preconditions.check(labelTable != null);
		if (labelTable != null) {
			ListenerSet id1 = (ListenerSet)labelTable.get(this);
			if (id1 != null) {
				id1.removeListener(w);
				if (id1.getListenerCount() == 0)
					labelTable.remove(this);
			}
		}
	}

	public BoolParameterRef active5Ref() {
		assert isAccessAllowed();
		return new BoolParameterRef(this, getParams().active5Param());
	}

	public boolean isActive5() {
		assert isAccessAllowed();
		return active5;
	}

	protected void setActive5(boolean b) {
		assert isAccessAllowed();
		applyActive5(b);
	}

	protected void applyActive5(boolean b) {
		assert isAccessAllowed();
		updateActive5(b);
	}

	/**
	 * Fires listeners registered through addActive5Listener, which all share the static
	 * enabledBindings map.
	 */
	protected void updateActive5(boolean b) {
		assert isAccessAllowed();
		if (b != active5) {
			logChange(getParams().active5Param(), this, b);
			boolean old = active5;
			active5 = b;
			onActive5Updated(old);
			if (enabledBindings != null) {
				ListenerSet id1 = (ListenerSet)enabledBindings.get(this);
				if (id1 != null)
					id1.fireValueChanged(active5Ref(), b, old);
			}
		}
	}

	protected void onActive5Updated(boolean old) {
		assert isAccessAllowed();
	}

	public void addActive5Listener(ValueListener w) {
		assert Preconditions.check(w != null);
		assert isAccessAllowed();
		assert Preconditions.check(!isFrozen());
		if (enabledBindings == null)
			enabledBindings = new HashMap();
		ListenerSet id1 = (ListenerSet)enabledBindings.get(this);
		if (id1 == null) {
			id1 = new ListenerSet();
			enabledBindings.put(this, id1);
		}
		id1.addListener(w);
	}

	public void removeActive5Listener(ValueListener w) {
		assert isAccessAllowed();
		assert Preconditions.check(enabledBindings != null);
		if (enabledBindings != null) {
			ListenerSet id1 = (ListenerSet)enabledBindings.get(this);
			if (id1 != null) {
				id1.removeListener(w);
				if (id1.getListenerCount() == 0)
					enabledBindings.remove(this);
			}
		}
	}

	public BoolParameterRef active6Ref() {
		assert isAccessAllowed();
		return new BoolParameterRef(this, getParams().active6Param());
	}

	public boolean isActive6() {
		assert isAccessAllowed();
		return active6;
	}

	protected void setActive6(boolean b) {
		assert isAccessAllowed();
		applyActive6(b);
	}

	protected void applyActive6(boolean b) {
		assert isAccessAllowed();
		updateActive6(b);
	}

	/**
	 * Fires listeners registered through addActive6Listener, which all share the static
	 * activeBindings map.
	 */
	protected void updateActive6(boolean b) {
		assert isAccessAllowed();
		if (b != active6) {
			logChange(getParams().active6Param(), this, b);
			boolean old = active6;
			active6 = b;
			onActive6Updated(old);
			if (activeBindings != null) {
				ListenerSet id1 = (ListenerSet)activeBindings.get(this);
				if (id1 != null)
					id1.fireValueChanged(active6Ref(), b, old);
			}
		}
	}

	protected void onActive6Updated(boolean old) {
		assert isAccessAllowed();
	}

	public void addActive6Listener(ValueListener w) {
		assert Preconditions.check(w != null);
		assert isAccessAllowed();
		assert Preconditions.check(!isFrozen());
		if (activeBindings == null)
			activeBindings = new HashMap();
		ListenerSet id1 = (ListenerSet)activeBindings.get(this);
		if (id1 == null) {
			id1 = new ListenerSet();
			activeBindings.put(this, id1);
		}
		id1.addListener(w);
	}

	public void removeActive6Listener(ValueListener w) {
		assert isAccessAllowed();
		assert Preconditions.check(activeBindings != null);
		if (activeBindings != null) {
			ListenerSet id1 = (ListenerSet)activeBindings.get(this);
			if (id1 != null) {
				id1.removeListener(w);
				if (id1.getListenerCount() == 0)
					activeBindings.remove(this);
			}
		}
	}

	public com.drarovan.ramona.core.Event amountRef() {
		assert isAccessAllowed();
		return new com.drarovan.ramona.core.Event(this, getParams().amountParam());
	}

	public int getAmount() {
		assert isAccessAllowed();
		return amount;
	}

	/**
	 * Goes through applyAmount, so any int is accepted and clamped.
	 */
	protected void setAmount(int i) {
		assert isAccessAllowed();
		applyAmount(i);
	}

	/**
	 * Clamps the value before updating. For example, 150 becomes 99 and -5 becomes 0. That keeps
	 * the assertions in updateAmount from tripping for any input.
	 */
	protected void applyAmount(int i) {
		assert isAccessAllowed();
		assert isAccessAllowed();
		// clamped to the valid range 0..99
		updateAmount(Math.min(Math.max(i, 0), 99));
	}

	/**
	 * Callers must pass a value already in 0..99. This is only asserted, so calling it directly
	 * with an unclamped value can store a wrapped byte when assertions are off.
	 */
	protected void updateAmount(int i) {
		assert Preconditions.check(i >= 0);
		assert Preconditions.check(i <= 99);
		assert isAccessAllowed();
		if (i != amount) {
			logChange(getParams().amountParam(), this, i);
			byte old = amount;
			// The byte cast cannot lose anything within 0..99.
			amount = (byte)i;
			onAmountUpdated(old);
			if (activeHandlers != null) {
				ListenerSet id1 = (ListenerSet)activeHandlers.get(this);
				if (id1 != null)
					id1.fireValueChanged(amountRef(), i, old);
			}
		}
	}

	/**
	 * The old value arrives as the stored byte widened to int.
	 */
	protected void onAmountUpdated(int old) {
		assert isAccessAllowed();
	}

	public void addAmountListener(ValueListener w) {
		assert Preconditions.check(w != null);
		assert isAccessAllowed();
		assert Preconditions.check(!isFrozen());
		if (activeHandlers == null)
			activeHandlers = new HashMap();
		ListenerSet id1 = (ListenerSet)activeHandlers.get(this);
		if (id1 == null) {
			id1 = new ListenerSet();
			activeHandlers.put(this, id1);
		}
		id1.addListener(w);
	}

	public void removeAmountListener(ValueListener w) {
		assert isAccessAllowed();
		assert Preconditions.check(activeHandlers != null);
		if (activeHandlers != null) {
			ListenerSet id1 = (ListenerSet)activeHandlers.get(this);
			if (id1 != null) {
				id1.removeListener(w);
				if (id1.getListenerCount() == 0)
					activeHandlers.remove(this);
			}
		}
	}

	public com.drarovan.ramona.core.Event amount2Ref() {
		assert isAccessAllowed();
		return new com.drarovan.ramona.core.Event(this, getParams().amount2Param());
	}

	@Override
	public int getAmount2() {
		assert isAccessAllowed();
		return amount2;
	}

	protected void setAmount2(int i) {
		assert isAccessAllowed();
		applyAmount2(i);
	}

	/**
	 * Clamps like applyAmount: 120 becomes 99 and -1 becomes 0.
	 */
	protected void applyAmount2(int i) {
		assert isAccessAllowed();
		assert isAccessAllowed();
		// clamped to the valid range 0..99
		updateAmount2(Math.min(Math.max(i, 0), 99));
	}

	/**
	 * Expects 0..99. The range is asserted here, not clamped.
	 */
	protected void updateAmount2(int i) {
		assert Preconditions.check(i >= 0);
		assert Preconditions.check(i <= 99);
		assert isAccessAllowed();
		if (i != amount2) {
			logChange(getParams().amount2Param(), this, i);
			byte old = amount2;
			// Stored as a byte, which is lossless for the 0..99 range.
			amount2 = (byte)i;
			onAmount2Updated(old);
			if (activeChangeLog != null) {
				ListenerSet id1 = (ListenerSet)activeChangeLog.get(this);
				if (id1 != null)
					id1.fireValueChanged(amount2Ref(), i, old);
			}
		}
	}

	protected void onAmount2Updated(int old) {
		assert isAccessAllowed();
	}

	@Override
	public void addAmount2Listener(ValueListener w) {
		assert Preconditions.check(w != null);
		assert isAccessAllowed();
		assert Preconditions.check(!isFrozen());
		if (activeChangeLog == null)
			activeChangeLog = new HashMap();
		ListenerSet id1 = (ListenerSet)activeChangeLog.get(this);
		if (id1 == null) {
			id1 = new ListenerSet();
			activeChangeLog.put(this, id1);
		}
		id1.addListener(w);
	}

	@Override
	public void removeAmount2Listener(ValueListener w) {
		assert isAccessAllowed();
		assert Preconditions.check(activeChangeLog != null);
		if (activeChangeLog != null) {
			ListenerSet id1 = (ListenerSet)activeChangeLog.get(this);
			if (id1 != null) {
				id1.removeListener(w);
				if (id1.getListenerCount() == 0)
					activeChangeLog.remove(this);
			}
		}
	}

	/**
	 * Returns the empty list when no child list exists yet. Otherwise it returns a read-only view,
	 * so callers cannot modify the children through it.
	 */
	public List getChildren() {
		assert isAccessAllowed();
		return children3 == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(children3);
	}

	@Override
	public com.drarovan.ramona.core.ChildrenView getChildrenView() {
		assert isAccessAllowed();
		return new com.drarovan.ramona.core.ChildrenView(this, getParams().childrenParam());
	}

	/**
	 * A missing child list counts as zero children.
	 */
	public int getChildCount() {
		assert isAccessAllowed();
		return children3 == null ? 0 : children3.size();
	}

	/**
	 * The index must be in 0..getChildCount()-1. With no child list and assertions off, this call
	 * fails on the null list.
	 */
	public DeviceChild getChild(int i) {
		assert Preconditions.check(i >= 0);
		assert Preconditions.check(i < getChildCount());
		assert isAccessAllowed();
		return (DeviceChild)children3.get(i);
	}

	/**
	 * Returns -1 when there is no child list or the child is not in it. The argument is asserted
	 * to be a non-null DeviceChild.
	 */
	public int indexOfChild(DocumentObject c) {
		assert Preconditions.check(c != null);
		assert Preconditions.check(c instanceof DeviceChild);
		assert isAccessAllowed();
		return children3 == null ? -1 : children3.indexOf(c);
	}

	/**
	 * All single-child insertions pass through here, including addChild.
	 */
	public void insertChildAt(DeviceChild c, int i) {
		assert isAccessAllowed();
		insertChild(c, i);
	}

	/**
	 * Final, so appending always means inserting at the current count, and subclasses customise
	 * insertion by overriding insertChildAt instead.
	 */
	public final void addChild(DeviceChild c) {
		assert isAccessAllowed();
		insertChildAt(c, getChildCount());
	}

	public void clearChildren() {
		assert isAccessAllowed();
		clearChildren2();
	}

	private static HashMap labelTable;
	private static HashMap enabledBindings;
	private static HashMap activeBindings;
	private static HashMap activeHandlers;
	private static HashMap activeChangeLog;
	/**
	 * Starts as X64 until set otherwise.
	 */
	protected PluginArchitecture architecture = PluginArchitecture.X64;
	private static HashMap enabledListeners;
	protected boolean active = false;
	private static HashMap colorListeners;
	protected boolean active2 = false;
	protected boolean active4 = false;
	protected boolean active5 = false;
	protected boolean active6 = false;
	/**
	 * Byte storage is enough because setters keep it in 0..99.
	 */
	protected byte amount = 0;
	protected byte amount2 = 0;
	protected List children3;
	protected boolean dirty2 = false;
	protected boolean bypassed = false;
	protected String label = "";
	protected String comment = "";
	protected String hint = "";
	protected boolean attached = false;
	protected boolean muted = false;
	protected String name = "";
	protected String description = "";
	/**
	 * Starts as PLUGIN_MISSING until a state is assigned.
	 */
	protected PluginState pluginState = PluginState.PLUGIN_MISSING;
	protected String filePath = "";
	/**
	 * Defaults to one channel.
	 */
	protected int channelCount = 1;
	protected String caption = "";
	protected List children2;
	protected DeviceDataSet dataSet;
	private static HashMap factoryTable;
	protected List children;
	protected DeviceAutomation automation2;

}
