/*
 * Abstract base for a device parameter that holds seven observable properties: a target child
 * node, value, mode, channel, enabled, controller value and key value. Each property is written
 * through a chain: a final public setter calls an overridable apply method, which clamps the input
 * into range, then an update method. The update method compares with the current value, records
 * the change through recordChange, stores it, runs an overridable on...Changed hook and then
 * notifies listeners. Listener sets live in static maps keyed by instance, created lazily and
 * pruned when empty, and dispose removes this instance from each map. Copying goes through
 * ParameterCopier, and the inherited accessors return either the shared context or a fresh copy.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.HashMap;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;
import unnamed.ChannelHost;
import unnamed.ChangeContext;
import unnamed.ControlMode;
import unnamed.CopyableTarget;
import unnamed.DeviceTarget;
import unnamed.ListenerSet;
import unnamed.ParameterHost4;
import unnamed.ParameterSource3;
import unnamed.ParameterType9;
import unnamed.TargetRef2;
import unnamed.ValueListener;

// @ NOT-FINAL
public abstract class AbstractDeviceParameter extends DeviceBase implements ParameterHost4
{
	/**
	 * Null until a target is set; only updateTarget assigns it, and it also makes the new target a
	 * child of this node.
	 */
	protected DeviceTarget target;
	/**
	 * Static, so one map serves all instances: each instance maps to its own ListenerSet for
	 * target changes. It stays null until the first addTargetListener call.
	 */
	private static HashMap targetListeners;
	/**
	 * Kept as a full int; the clamp in applyValue spans the whole int range, so every int is
	 * stored unchanged.
	 */
	protected int value = 0;
	/**
	 * Per-instance value listener sets, shared across instances and created lazily by
	 * addValueListener.
	 */
	private static HashMap valueListeners;
	/**
	 * Starts as MANUAL; updateMode asserts that a new mode is never null.
	 */
	protected ControlMode mode = ControlMode.MANUAL;
	/**
	 * Per-instance mode listener sets, read by updateMode only when the map exists.
	 */
	private static HashMap modeListeners;
	/**
	 * Held in a byte because applyChannel clamps to 1..16; starts at 1, the low end of that range.
	 */
	protected byte channel = 1;
	/**
	 * Per-instance channel listener sets, created lazily by addChannelListener.
	 */
	private static HashMap channelListeners;
	/**
	 * Starts true; booleans need no clamping, so applyEnabled passes values straight through.
	 */
	protected boolean enabled = true;
	/**
	 * Per-instance enabled listener sets, created lazily by addEnabledListener.
	 */
	private static HashMap enabledListeners;
	/**
	 * The range 0..127 enforced by applyControllerValue is exactly the non-negative byte range, so
	 * the narrowing cast never wraps.
	 */
	protected byte controllerValue = 0;
	/**
	 * Per-instance controller-value listener sets, created lazily by addControllerValueListener.
	 */
	private static HashMap controllerValueListeners;
	/**
	 * Starts at 20, inside the 0..127 range that applyKeyValue enforces.
	 */
	protected byte keyValue = 20;
	/**
	 * Per-instance key-value listener sets, created lazily by addKeyValueListener.
	 */
	private static HashMap keyValueListeners;

	/**
	 * Does nothing itself; every property starts from its field initializer.
	 */
	protected AbstractDeviceParameter()
	{
	}

	/**
	 * Empty and final, so subclasses cannot attach behaviour to it.
	 */
	protected final void resetState()
	{
		// intentionally empty
	}// resetState

	@Override
	public void dispose()
	{
		// Disposing twice fails this assertion when assertions are on. The null checks below are
		// needed because each map exists only after its first listener was added.
		assert Preconditions.check(!isDisposed());
		if(targetListeners != null)
		{
			targetListeners.remove(this);
		}
		if(valueListeners != null)
		{
			valueListeners.remove(this);
		}
		if(modeListeners != null)
		{
			modeListeners.remove(this);
		}
		if(channelListeners != null)
		{
			channelListeners.remove(this);
		}
		if(enabledListeners != null)
		{
			enabledListeners.remove(this);
		}
		if(controllerValueListeners != null)
		{
			controllerValueListeners.remove(this);
		}
		if(keyValueListeners != null)
		{
			keyValueListeners.remove(this);
		}
		// The superclass runs last, after this instance is gone from every static map, so no
		// listener set stays reachable from it.
		super.dispose();
	}// dispose()

	//------------------------------------------------------------------------------------------------------------------
	//                                                                                                        clone-method
	//------------------------------------------------------------------------------------------------------------------
	public PluginCopy copy()
	{
		// Casts this to PluginCopy before handing it to a new ParameterCopier and casts the result
		// back; a copier result of any other type would raise ClassCastException here.
		return (PluginCopy)new ParameterCopier().copy((PluginCopy)this);
	}// copy()

	//------------------------------------------------------------------------------------------------------------------
	//                                                                                                             context
	//------------------------------------------------------------------------------------------------------------------
	public DefaultContext getContext()
	{
		// All instances share the one DefaultContext instance; its property getters supply the
		// descriptors passed to recordChange and to every event built below.
		return DefaultContext.INSTANCE;
	}// getContext()

	//------------------------------------------------------------------------------------------------------------------
	//                                                                                           methods for property: target
	//------------------------------------------------------------------------------------------------------------------
	// @ NOT-FINAL
	public DeviceTarget getTarget()
	{
		assert isAccessAllowed();
		return target;
	}// getTarget()

	/**
	 * Final, so subclasses can change how targets are applied only by overriding applyTarget or
	 * updateTarget.
	 */
	public final void setTarget(TargetRef2 newTargetRef)
	{
		assert isAccessAllowed();
		applyTarget(newTargetRef);
	}// setTarget()

	// @ NOT-FINAL
	protected void applyTarget(TargetRef2 targetRef)
	{
		assert isAccessAllowed();
		// The assertion accepts null or a DeviceTarget; with assertions off, any other TargetRef2
		// fails instead at the cast below with ClassCastException.
		assert Preconditions.check((targetRef == null) || (targetRef instanceof DeviceTarget));
		assert isAccessAllowed();
		updateTarget((DeviceTarget)targetRef);
	}// applyTarget()

	// @ NOT-FINAL
	protected void updateTarget(DeviceTarget deviceTarget)
	{
		assert Preconditions.check((deviceTarget == null) || (deviceTarget instanceof DeviceTarget));
		assert isAccessAllowed();
		// Null to null is no change and returns early; null to a target is a change; a non-null
		// target counts as changed whenever equals fails, which includes setting it back to null.
		// Example: the current target is A and the caller passes null, so A.equals(null) is false
		// and the old target is cleared.
		if(((target == null) && (deviceTarget != null)) ||
				((target != null) && !target.equals(deviceTarget)))
		{
			// The change is recorded before the field is written, and unlike the other properties
			// this call passes an extra true flag.
			recordChange(getContext().getTargetProperty(), this, deviceTarget, true);
			DeviceTarget oldTarget = target;
			target = deviceTarget;
			if(deviceTarget != null)
			{
				// The new target is given its parent and adopted before the hook and the listeners
				// run, so both already see it attached.
				deviceTarget.setParent(getContext().getTargetProperty(), this);
				adoptChild(deviceTarget);
			}
			// The hook runs before any listener is notified, for this and for every other
			// property.
			onTargetChanged(oldTarget);
			if(targetListeners != null)
			{
				ListenerSet listeners = (ListenerSet)targetListeners.get(this);
				if(listeners != null)
				{
					// Listeners receive the new target first and the old one second; either may be
					// null.
					listeners.fireValueChanged(new ValueChangeEvent(this, getContext().getTargetProperty()),
							deviceTarget, oldTarget);
				}
			}
			// The old target is detached only after listeners have run, so while they run it still
			// reports this node as its parent.
			if(oldTarget != null)
			{
				// The casts pick a setParent overload for the null arguments.
				oldTarget.setParent((ChangeContext)null, (AbstractNode)null);
			}
		}
	}// updateTarget()

	// @ NOT-FINAL
	protected void onTargetChanged(DeviceTarget oldValue)
	{
		// no default actions defined for this callback method
		assert isAccessAllowed();
	}// onTargetChanged()

	//------------------------------------------------------------------------------------------------------------------
	//                                                                                    methods for property: targetRef
	//------------------------------------------------------------------------------------------------------------------
	public void addTargetListener(ValueListener targetChangeListener)
	{
		assert Preconditions.check(targetChangeListener != null);
		assert isAccessAllowed();
		assert Preconditions.check(!isDisposed());
		// The static map is created on the first listener for any instance; later calls reuse it.
		if(targetListeners == null)
		{
			targetListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet)targetListeners.get(this);
		// Each instance gets its own set the first time a target listener is added to it.
		if(listeners == null)
		{
			listeners = new ListenerSet();
			targetListeners.put(this, listeners);
		}
		listeners.addListener(targetChangeListener);
	}// addTargetListener()

	public void removeTargetListener(ValueListener targetChangeListener)
	{
		assert Preconditions.check(targetChangeListener != null);
		assert isAccessAllowed();
		// Removing when no listener was ever added fails this assertion; with assertions off, the
		// null check below makes the call a no-op.
		assert Preconditions.check(targetListeners != null);
		if(targetListeners != null)
		{
			ListenerSet listeners = (ListenerSet)targetListeners.get(this);
			if(listeners != null)
			{
				listeners.removeListener(targetChangeListener);
				// Once an instance's set is empty its entry is dropped, so the next add builds a
				// fresh set and updateTarget skips notification.
				if(listeners.getListenerCount() == 0)
				{
					targetListeners.remove(this);
				}
			}
		}// if
	}// removeTargetListener()

	//------------------------------------------------------------------------------------------------------------------
	//                                                                                           methods for property: value
	//------------------------------------------------------------------------------------------------------------------
	public Event createValueEvent()
	{
		assert isAccessAllowed();
		// Builds a new event on each call, pairing this instance with the value property
		// descriptor.
		return new Event(this, getContext().getValueProperty());
	}// createValueEvent()

	public int getValue()
	{
		assert isAccessAllowed();
		return value;
	}// getValue()

	public final void setValue(int newValue)
	{
		assert isAccessAllowed();
		applyValue(newValue);
	}// setValue()

	// @ NOT-FINAL
	protected void applyValue(int newValue)
	{
		assert isAccessAllowed();
		assert isAccessAllowed();
		// Clamping to Integer.MIN_VALUE..Integer.MAX_VALUE leaves every int unchanged, so
		// updateValue always receives the caller's value.
		updateValue(Math.min(Math.max(newValue, Integer.MIN_VALUE), Integer.MAX_VALUE));
	}// applyValue()

	// @ NOT-FINAL
	protected void updateValue(int newValue)
	{
		assert Preconditions.check(newValue >= Integer.MIN_VALUE);
		assert Preconditions.check(newValue <= Integer.MAX_VALUE);
		assert isAccessAllowed();
		// Setting the current value again records nothing and notifies no one.
		if(newValue != value)
		{
			// The order is the same as for every property: record the change, store it, run the
			// hook, then notify listeners.
			recordChange(getContext().getValueProperty(), this, newValue);
			int oldValue = value;
			value = newValue;
			onValueChanged(oldValue);
			if(valueListeners != null)
			{
				ListenerSet listeners = (ListenerSet)valueListeners.get(this);
				if(listeners != null)
				{
					// A new event object is built per notification; listeners get the new value
					// before the old one.
					listeners.fireValueChanged(createValueEvent(), newValue, oldValue);
				}
			}
		}
	}// updateValue()

	// @ NOT-FINAL
	protected void onValueChanged(int oldValue)
	{
		// no default actions defined for this callback method
		assert isAccessAllowed();
	}// onValueChanged()

	//------------------------------------------------------------------------------------------------------------------
	//                                                                                          methods for property: value
	//------------------------------------------------------------------------------------------------------------------
	public void addValueListener(ValueListener valueListener)
	{
		assert Preconditions.check(valueListener != null);
		assert isAccessAllowed();
		assert Preconditions.check(!isDisposed());
		// The static map is created on first use; the per-instance set inside it is created on
		// demand below.
		if(valueListeners == null)
		{
			valueListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet)valueListeners.get(this);
		if(listeners == null)
		{
			listeners = new ListenerSet();
			valueListeners.put(this, listeners);
		}
		listeners.addListener(valueListener);
	}// addValueListener()

	public void removeValueListener(ValueListener valueListener)
	{
		assert isAccessAllowed();
		// Calling this before any value listener was added trips the assertion; otherwise it does
		// nothing.
		assert Preconditions.check(valueListeners != null);
		if(valueListeners != null)
		{
			ListenerSet listeners = (ListenerSet)valueListeners.get(this);
			if(listeners != null)
			{
				listeners.removeListener(valueListener);
				// An emptied set is removed so updateValue finds no set and skips building an
				// event.
				if(listeners.getListenerCount() == 0)
				{
					valueListeners.remove(this);
				}
			}
		}// if
	}// removeValueListener()

	//------------------------------------------------------------------------------------------------------------------
	//                                                                                            methods for property: mode
	//------------------------------------------------------------------------------------------------------------------
	public ModeEvent createModeEvent()
	{
		assert isAccessAllowed();
		// Mode changes use a ModeEvent, while value, channel, controller and key use a plain
		// Event.
		return new ModeEvent(this, getContext().getModeProperty());
	}// createModeEvent()

	// @ NOT-FINAL
	public ControlMode getMode()
	{
		assert isAccessAllowed();
		return mode;
	}// getMode()

	/**
	 * Final entry point; subclasses hook in through applyMode or updateMode.
	 */
	public final void setMode(ControlMode newMode)
	{
		assert isAccessAllowed();
		applyMode(newMode);
	}// setMode()

	/**
	 * Unlike the numeric properties, a mode has no range, so nothing is clamped before updateMode.
	 */
	protected void applyMode(ControlMode newMode)
	{
		assert isAccessAllowed();
		updateMode(newMode);
	}// applyMode()

	protected void updateMode(ControlMode newMode)
	{
		assert isAccessAllowed();
		assert Preconditions.check(newMode != null);
		// Calls equals on the new mode, so a null mode that slips past the assertion throws
		// NullPointerException here.
		if(!newMode.equals(mode))
		{
			recordChange(getContext().getModeProperty(), this, newMode);
			ControlMode oldMode = mode;
			mode = newMode;
			onModeChanged(oldMode);
			if(modeListeners != null)
			{
				ListenerSet listeners = (ListenerSet)modeListeners.get(this);
				if(listeners != null)
				{
					// Listeners receive the new mode and then the old one, which start as MANUAL
					// on a fresh instance.
					listeners.fireValueChanged(createModeEvent(), newMode, oldMode);
				}
			}
		}
	}// updateMode()

	// @ NOT-FINAL
	protected void onModeChanged(ControlMode oldMode)
	{
		// no default actions defined for this callback method
		assert isAccessAllowed();
	}// onModeChanged()

	//------------------------------------------------------------------------------------------------------------------
	//                                                                                     methods for property: modeRef
	//------------------------------------------------------------------------------------------------------------------
	public void addModeListener(ValueListener modeChangeListener)
	{
		assert Preconditions.check(modeChangeListener != null);
		assert isAccessAllowed();
		assert Preconditions.check(!isDisposed());
		// The map is shared by all instances and created when the first mode listener for any of
		// them is added.
		if(modeListeners == null)
		{
			modeListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet)modeListeners.get(this);
		if(listeners == null)
		{
			listeners = new ListenerSet();
			modeListeners.put(this, listeners);
		}
		listeners.addListener(modeChangeListener);
	}// addModeListener()

	public void removeModeListener(ValueListener modeChangeListener)
	{
		assert isAccessAllowed();
		assert Preconditions.check(modeListeners != null);
		if(modeListeners != null)
		{
			ListenerSet listeners = (ListenerSet)modeListeners.get(this);
			if(listeners != null)
			{
				listeners.removeListener(modeChangeListener);
				// Dropping the empty set keeps the shared map limited to instances that still have
				// mode listeners.
				if(listeners.getListenerCount() == 0)
				{
					modeListeners.remove(this);
				}
			}
		}// if
	}// removeModeListener()

	//------------------------------------------------------------------------------------------------------------------
	//                                                                                        methods for property: channel
	//------------------------------------------------------------------------------------------------------------------
	public Event createChannelEvent()
	{
		assert isAccessAllowed();
		// Builds a new Event carrying the channel property descriptor for each notification.
		return new Event(this, getContext().getChannelProperty());
	}// createChannelEvent()

	public int getChannel()
	{
		assert isAccessAllowed();
		return channel;
	}// getChannel()

	public final void setChannel(int newChannel)
	{
		assert isAccessAllowed();
		applyChannel(newChannel);
	}// setChannel()

	// @ NOT-FINAL
	protected void applyChannel(int newChannel)
	{
		assert isAccessAllowed();
		assert isAccessAllowed();
		// Out-of-range channels are pulled to the nearest end: 0 becomes 1, 20 becomes 16, and 5
		// stays 5.
		updateChannel(Math.min(Math.max(newChannel, 1), 16));
	}// applyChannel()

	// @ NOT-FINAL
	protected void updateChannel(int newChannel)
	{
		// These assertions hold for anything coming through applyChannel; a subclass calling
		// updateChannel directly must respect 1..16 itself.
		assert Preconditions.check(newChannel >= 1);
		assert Preconditions.check(newChannel <= 16);
		assert isAccessAllowed();
		if(newChannel != channel)
		{
			recordChange(getContext().getChannelProperty(), this, newChannel);
			byte oldChannel = channel;
			// The cast cannot wrap because 16 is far below the byte maximum of 127.
			channel = (byte)newChannel;
			onChannelChanged(oldChannel);
			if(channelListeners != null)
			{
				ListenerSet listeners = (ListenerSet)channelListeners.get(this);
				if(listeners != null)
				{
					// The new channel goes out as the int argument and the old one as a byte
					// widened by Java; both lie in 1..16.
					listeners.fireValueChanged(createChannelEvent(), newChannel, oldChannel);
				}
			}
		}
	}// updateChannel()

	// @ NOT-FINAL
	protected void onChannelChanged(int oldChannel)
	{
		// no default actions defined for this callback method
		assert isAccessAllowed();
	}// onChannelChanged()

	//------------------------------------------------------------------------------------------------------------------
	//                                                                                     methods for property: channelRef
	//------------------------------------------------------------------------------------------------------------------
	public void addChannelListener(ValueListener channelChangeListener)
	{
		assert Preconditions.check(channelChangeListener != null);
		assert isAccessAllowed();
		assert Preconditions.check(!isDisposed());
		// Created lazily; dispose and the remove method treat a null map as having no listeners.
		if(channelListeners == null)
		{
			channelListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet)channelListeners.get(this);
		if(listeners == null)
		{
			listeners = new ListenerSet();
			channelListeners.put(this, listeners);
		}
		listeners.addListener(channelChangeListener);
	}// addChannelListener()

	public void removeChannelListener(ValueListener channelChangeListener)
	{
		assert isAccessAllowed();
		assert Preconditions.check(channelListeners != null);
		if(channelListeners != null)
		{
			ListenerSet listeners = (ListenerSet)channelListeners.get(this);
			if(listeners != null)
			{
				listeners.removeListener(channelChangeListener);
				// Removing the entry when the set empties lets updateChannel skip event creation
				// for this instance.
				if(listeners.getListenerCount() == 0)
				{
					channelListeners.remove(this);
				}
			}
		}// if
	}// removeChannelListener()

	//------------------------------------------------------------------------------------------------------------------
	//                                                                                         methods for property: enabled
	//------------------------------------------------------------------------------------------------------------------
	public BoolParameterRef createEnabledEvent()
	{
		assert isAccessAllowed();
		// Enabled notifications use a BoolParameterRef rather than an Event.
		return new BoolParameterRef(this, getContext().getEnabledProperty());
	}// createEnabledEvent()

	public boolean isEnabled()
	{
		assert isAccessAllowed();
		return enabled;
	}// isEnabled()

	public final void setEnabled(boolean newEnabled)
	{
		assert isAccessAllowed();
		applyEnabled(newEnabled);
	}// setEnabled()

	// @ NOT-FINAL
	protected void applyEnabled(boolean newEnabled)
	{
		assert isAccessAllowed();
		// No range applies to a boolean, so the flag is forwarded unchanged.
		updateEnabled(newEnabled);
	}// applyEnabled()

	// @ NOT-FINAL
	protected void updateEnabled(boolean newEnabled)
	{
		assert isAccessAllowed();
		// Only a real toggle records a change; passing the current flag is a no-op.
		if(newEnabled != enabled)
		{
			recordChange(getContext().getEnabledProperty(), this, newEnabled);
			boolean oldEnabled = enabled;
			enabled = newEnabled;
			onEnabledChanged(oldEnabled);
			if(enabledListeners != null)
			{
				ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
				if(listeners != null)
				{
					// Listeners get the new flag first and the old one second, which are always
					// opposites here.
					listeners.fireValueChanged(createEnabledEvent(), newEnabled, oldEnabled);
				}
			}
		}
	}// updateEnabled()

	// @ NOT-FINAL
	protected void onEnabledChanged(boolean oldEnabled)
	{
		// no default actions defined for this callback method
		assert isAccessAllowed();
	}// onEnabledChanged()

	//------------------------------------------------------------------------------------------------------------------
	//                                                                                      methods for property: enabledRef
	//------------------------------------------------------------------------------------------------------------------
	public void addEnabledListener(ValueListener enabledChangeListener)
	{
		assert Preconditions.check(enabledChangeListener != null);
		assert isAccessAllowed();
		assert Preconditions.check(!isDisposed());
		// The static map is created by the first enabled listener registered on any instance.
		if(enabledListeners == null)
		{
			enabledListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
		if(listeners == null)
		{
			listeners = new ListenerSet();
			enabledListeners.put(this, listeners);
		}
		listeners.addListener(enabledChangeListener);
	}// addEnabledListener()

	public void removeEnabledListener(ValueListener enabledChangeListener)
	{
		assert isAccessAllowed();
		assert Preconditions.check(enabledListeners != null);
		if(enabledListeners != null)
		{
			ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
			if(listeners != null)
			{
				listeners.removeListener(enabledChangeListener);
				// Emptying the set removes the instance's entry so updateEnabled sees no
				// listeners.
				if(listeners.getListenerCount() == 0)
				{
					enabledListeners.remove(this);
				}
			}
		}// if
	}// removeEnabledListener()

	//------------------------------------------------------------------------------------------------------------------
	//                                                                                    methods for property: controller
	//------------------------------------------------------------------------------------------------------------------
	public Event createControllerValueEvent()
	{
		assert isAccessAllowed();
		// Builds a new Event tagged with the controller-value property descriptor.
		return new Event(this, getContext().getControllerValueProperty());
	}// createControllerValueEvent()

	public int getControllerValue()
	{
		assert isAccessAllowed();
		return controllerValue;
	}// getControllerValue()

	public final void setControllerValue(int newControllerValue)
	{
		assert isAccessAllowed();
		applyControllerValue(newControllerValue);
	}// setControllerValue()

	// @ NOT-FINAL
	protected void applyControllerValue(int newControllerValue)
	{
		assert isAccessAllowed();
		assert isAccessAllowed();
		// Clamps to 0..127: -5 becomes 0, 200 becomes 127, 64 stays 64.
		updateControllerValue(Math.min(Math.max(newControllerValue, 0), 127));
	}// applyControllerValue()

	// @ NOT-FINAL
	protected void updateControllerValue(int newControllerValue)
	{
		assert Preconditions.check(newControllerValue >= 0);
		assert Preconditions.check(newControllerValue <= 127);
		assert isAccessAllowed();
		// After clamping, a request that lands on the current value, such as 200 when it is
		// already 127, records nothing.
		if(newControllerValue != controllerValue)
		{
			recordChange(getContext().getControllerValueProperty(), this, newControllerValue);
			byte oldControllerValue = controllerValue;
			// The cast is exact because 127 is the largest positive byte.
			controllerValue = (byte)newControllerValue;
			onControllerValueChanged(oldControllerValue);
			if(controllerValueListeners != null)
			{
				ListenerSet listeners = (ListenerSet)controllerValueListeners.get(this);
				if(listeners != null)
				{
					// The new value is passed as an int and the old one as a widened byte; both
					// lie in 0..127.
					listeners.fireValueChanged(createControllerValueEvent(), newControllerValue,
							oldControllerValue);
				}
			}
		}
	}// updateControllerValue()

	// @ NOT-FINAL
	protected void onControllerValueChanged(int oldControllerValue)
	{
		// no default actions defined for this callback method
		assert isAccessAllowed();
	}// onControllerValueChanged()

	//------------------------------------------------------------------------------------------------------------------
	//                                                                               methods for property: controllerRef
	//------------------------------------------------------------------------------------------------------------------
	public void addControllerValueListener(ValueListener controllerChangeListener)
	{
		assert Preconditions.check(controllerChangeListener != null);
		assert isAccessAllowed();
		assert Preconditions.check(!isDisposed());
		// Created lazily on the first controller-value listener of any instance.
		if(controllerValueListeners == null)
		{
			controllerValueListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet)controllerValueListeners.get(this);
		if(listeners == null)
		{
			listeners = new ListenerSet();
			controllerValueListeners.put(this, listeners);
		}
		listeners.addListener(controllerChangeListener);
	}// addControllerValueListener()

	public void removeControllerValueListener(ValueListener controllerChangeListener)
	{
		assert isAccessAllowed();
		assert Preconditions.check(controllerValueListeners != null);
		if(controllerValueListeners != null)
		{
			ListenerSet listeners = (ListenerSet)controllerValueListeners.get(this);
			if(listeners != null)
			{
				listeners.removeListener(controllerChangeListener);
				// The entry goes away with its last listener, so updateControllerValue skips
				// notification for this instance.
				if(listeners.getListenerCount() == 0)
				{
					controllerValueListeners.remove(this);
				}
			}
		}// if
	}// removeControllerValueListener()

	//------------------------------------------------------------------------------------------------------------------
	//                                                                                     methods for property: keyValue
	//------------------------------------------------------------------------------------------------------------------
	public Event createKeyValueEvent()
	{
		assert isAccessAllowed();
		// Builds a new Event tagged with the key-value property descriptor.
		return new Event(this, getContext().getKeyValueProperty());
	}// createKeyValueEvent()

	public int getKeyValue()
	{
		assert isAccessAllowed();
		return keyValue;
	}// getKeyValue()

	public final void setKeyValue(int newKeyValue)
	{
		assert isAccessAllowed();
		applyKeyValue(newKeyValue);
	}// setKeyValue()

	// @ NOT-FINAL
	protected void applyKeyValue(int newKeyValue)
	{
		assert isAccessAllowed();
		assert isAccessAllowed();
		// Same 0..127 clamp as the controller value: 128 becomes 127 and -1 becomes 0.
		updateKeyValue(Math.min(Math.max(newKeyValue, 0), 127));
	}// applyKeyValue()

	// @ NOT-FINAL
	protected void updateKeyValue(int newKeyValue)
	{
		assert Preconditions.check(newKeyValue >= 0);
		assert Preconditions.check(newKeyValue <= 127);
		assert isAccessAllowed();
		// Compared after clamping, so repeating an out-of-range request that clamps to the stored
		// value changes nothing.
		if(newKeyValue != keyValue)
		{
			recordChange(getContext().getKeyValueProperty(), this, newKeyValue);
			byte oldKeyValue = keyValue;
			// The narrowing cast is exact because the value was clamped to 0..127.
			keyValue = (byte)newKeyValue;
			onKeyValueChanged(oldKeyValue);
			if(keyValueListeners != null)
			{
				ListenerSet listeners = (ListenerSet)keyValueListeners.get(this);
				if(listeners != null)
				{
					// Listeners receive the clamped new value and the previous one, both within
					// 0..127.
					listeners.fireValueChanged(createKeyValueEvent(), newKeyValue, oldKeyValue);
				}
			}
		}
	}// updateKeyValue()

	// @ NOT-FINAL
	protected void onKeyValueChanged(int oldKeyValue)
	{
		// no default actions defined for this callback method
		assert isAccessAllowed();
	}// onKeyValueChanged()

	//------------------------------------------------------------------------------------------------------------------
	//                                                                                  methods for property: keyValueRef
	//------------------------------------------------------------------------------------------------------------------
	public void addKeyValueListener(ValueListener internalValueChangeListener)
	{
		assert Preconditions.check(internalValueChangeListener != null);
		assert isAccessAllowed();
		assert Preconditions.check(!isDisposed());
		// Created lazily; every key-value listener of every instance ends up in this one map.
		if(keyValueListeners == null)
		{
			keyValueListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet)keyValueListeners.get(this);
		if(listeners == null)
		{
			listeners = new ListenerSet();
			keyValueListeners.put(this, listeners);
		}
		listeners.addListener(internalValueChangeListener);
	}// addKeyValueListener()

	public void removeKeyValueListener(ValueListener internalValueChangeListener)
	{
		assert isAccessAllowed();
		assert Preconditions.check(keyValueListeners != null);
		if(keyValueListeners != null)
		{
			ListenerSet listeners = (ListenerSet)keyValueListeners.get(this);
			if(listeners != null)
			{
				listeners.removeListener(internalValueChangeListener);
				// Dropping an emptied set keeps updateKeyValue from creating events nobody
				// receives.
				if(listeners.getListenerCount() == 0)
				{
					keyValueListeners.remove(this);
				}
			}
		}// if
	}// removeKeyValueListener()

	//------------------------------------------------------------------------------------------------------------------
	//                                                                                               inherited methods
	//------------------------------------------------------------------------------------------------------------------
	@Override
	public ParameterType9 getMainContext()
	{
		// This and the other context-typed accessors below all return the one shared
		// DefaultContext, seen through different interface types.
		return getContext();
	}// getMainContext()

	@Override
	public Container copyAsContainer()
	{
		// Each call returns a new copy from ParameterCopier, as do the other copy-typed accessors
		// below.
		return copy();
	}// copyAsContainer()

	@Override
	public ScrollMode getSettings()
	{
		return getContext();
	}// getSettings()

	@Override
	public DeviceBase duplicate()
	{
		return copy();
	}// duplicate()

	@Override
	public DefinitionHost getDefinition()
	{
		return getContext();
	}// getDefinition()

	@Override
	public PluginNode copyAsPlugin()
	{
		return copy();
	}// copyAsPlugin()

	@Override
	public ChannelHost getOwnerSettings()
	{
		return getContext();
	}// getOwnerSettings()

	@Override
	public CopyableTarget getBinding()
	{
		// Not a stored binding: every call produces a new copy, so two calls never return the same
		// object.
		return copy();
	}// getBinding()

	@Override
	public AbstractNode getMapping()
	{
		// Also a new copy on each call rather than a stored mapping.
		return copy();
	}// getMapping()

	@Override
	public ParameterSource3 getState()
	{
		return getContext();
	}// getState()

	@Override
	public Object clone()
	{
		// Returns copy() instead of calling Object.clone, so cloning goes through ParameterCopier
		// and never throws CloneNotSupportedException.
		return copy();
	}// clone()


}// class AbstractDeviceParameter
