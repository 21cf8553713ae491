/*
 * Base for widgets that present a Device. It holds the bound device, an active flag and a lazily
 * built evaluation context, and it answers every descriptor-style query with DeviceKind.INSTANCE.
 * setDevice stores the device, completeSetup passes it to onDeviceBound, and dispose passes it to
 * onDeviceUnbound before dropping it. Changes to the active flag go through applyActive, which
 * notifies listeners held in a static map that all instances share and that is keyed by the widget
 * itself. Every copy and clone override returns duplicate().
 */
package com.drarovan.flt.widget.core.device;

import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectRef;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;
import com.drarovan.ramona.expression.eval.EvalContext;

import java.util.HashMap;

import javax.annotation.Nonnull;

import unnamed.CopyView;
import unnamed.Context2;
import unnamed.Component;
import unnamed.DescriptorType;
import unnamed.DeviceSpec;
import com.drarovan.flt.document.core.master.device.Device;
import unnamed.Invariants2;
import unnamed.ListenerSet;
import unnamed.AbstractItem;
import unnamed.NodeFacet;
import unnamed.BaseObject6;
import unnamed.ComponentKind;
import unnamed.ParameterSource3;
import unnamed.ParameterType9;
import unnamed.TypeInfo2;
import unnamed.ValueListener;

public abstract class AbstractDeviceWidget extends WidgetBase implements DeviceSpec
{
	protected AbstractDeviceWidget()
	{
	}

	/**
	 * Only stores the device; subclasses hear of it in completeSetup, so a device set after setup
	 * is never passed to onDeviceBound, though dispose still passes it to onDeviceUnbound.
	 */
	protected final void setDevice(@Nonnull Device p_device)
	{
		assert Invariants2.check(p_device != null);
		device = p_device;
	}

	@Override
	public void completeSetup()
	{
		super.completeSetup();

		if (device != null)
		{
			onDeviceBound(device);
		}
	}

	@Override
	public void dispose()
	{
		// The widget must already be detached. The device is unbound and cleared, then this
		// widget's entry leaves the static map so the map no longer holds it, and only then does
		// the superclass dispose.
		assert Invariants2.check(!isAttached());

		if (device != null)
		{
			onDeviceUnbound(device);
			device = null;
		}

		if (valueListeners != null)
		{
			valueListeners.remove(this);
		}

		super.dispose();
	}

	/**
	 * The cast needs the runtime object to be a DeviceView.
	 */
	public DeviceView duplicate()
	{
		return (DeviceView) (new ParameterCopier()).copy((DeviceView) this);
	}

	public DeviceKind getDescriptor()
	{
		return DeviceKind.INSTANCE;
	}

	public ObjectRef getReference()
	{
		return createViewModel();
	}

	protected void onDeviceBound(@Nonnull Device p_device)
	{
		assert p_device != null;
	}

	protected void onDeviceUnbound(@Nonnull Device p_device)
	{
		assert p_device != null;
	}

	public Device getDevice()
	{
		return device;
	}

	/**
	 * Each call builds a new event on the descriptor's source property, so getReference and
	 * fillEvalContext each get a fresh object.
	 */
	public ValueChangeEvent createViewModel()
	{
		assert isOnModelThread();
		return new ValueChangeEvent(this, getDescriptor().getSourceProperty());
	}

	public BoolParameterRef createStateView()
	{
		assert isOnModelThread();
		return new BoolParameterRef(this, getDescriptor().getActiveProperty());
	}

	public boolean isActive()
	{
		assert isOnModelThread();
		return active;
	}

	public void setActive(boolean p_value)
	{
		assert isOnModelThread();
		applyActive(p_value);
	}

	/**
	 * Does nothing when the value is unchanged. The field is written before the hook and listeners
	 * run, so they see the new value; going from true to false fires listeners with (view, false,
	 * true).
	 */
	protected void applyActive(boolean p_value)
	{
		assert isOnModelThread();

		if (p_value != active)
		{
			boolean oldValue = active;
			active = p_value;
			onActiveChanged(oldValue);

			if (valueListeners != null)
			{
				ListenerSet entry = (ListenerSet) valueListeners.get(this);
				if (entry != null)
				{
					entry.fireValueChanged(createStateView(), p_value, oldValue);
				}
			}
		}
	}

	protected void onActiveChanged(boolean p_oldValue)
	{
		assert isOnModelThread();
	}

	/**
	 * The widget must not be attached. The map and this widget's ListenerSet are each created on
	 * first use, and the key is the widget, not the callback.
	 */
	public void addValueListener(@Nonnull ValueListener p_callback)
	{
		assert Invariants2.check(p_callback != null);
		assert isOnModelThread();
		assert Invariants2.check(!isAttached());

		if (valueListeners == null)
		{
			valueListeners = new HashMap();
		}

		ListenerSet entry = (ListenerSet) valueListeners.get(this);

		if (entry == null)
		{
			entry = new ListenerSet();
			valueListeners.put(this, entry);
		}

		entry.addListener(p_callback);
	}

	/**
	 * Drops the widget's entry once its last callback is removed, so no empty set stays in the
	 * shared map.
	 */
	public void removeValueListener(@Nonnull ValueListener p_callback)
	{
		assert isOnModelThread();
		assert Invariants2.check(valueListeners != null);
		if (valueListeners != null)
		{
			ListenerSet entry = (ListenerSet) valueListeners.get(this);

			if (entry != null)
			{
				entry.removeListener(p_callback);

				if (entry.getListenerCount() == 0)
				{
					valueListeners.remove(this);
				}
			}
		}
	}

	public boolean hasEvalContext()
	{
		return true;
	}

	/**
	 * Built on the first request and reused; onDetach clears it, so the first request after a
	 * detach builds a new context.
	 */
	public EvalContext getEvalContext()
	{
		assert isEvaluable();
		assert hasEvalContext();
		if (evalCache == null)
		{
			evalCache = createEvalContext();
		}

		return evalCache;
	}

	protected void onDetach()
	{
		assert hasEvalContext();
		super.onDetach();
		evalCache = null;
	}

	protected void fillEvalContext(@Nonnull EvalContext p_ctx)
	{
		super.fillEvalContext(p_ctx);
		p_ctx.define("source", createViewModel());
	}

	public void checkInvariants() throws InvariantFailedException
	{
		super.checkInvariants();
		// A connected widget must have a device; an unconnected one may have none.
		assert Invariants2.check(!isConnected() || getDevice() != null);
	}

	@Override
	public ParameterType9 getParameterType()
	{
		return getDescriptor();
	}

	@Override
	public ParameterSource3 getParameterSource()
	{
		return getDescriptor();
	}

	@Override
	public ComponentKind getComponentKind()
	{
		return getDescriptor();
	}

	@Override
	public DescriptorType getDescriptorType()
	{
		return getDescriptor();
	}

	@Override
	public TypeInfo2 getTypeInfo()
	{
		return getDescriptor();
	}

	@Override
	public NodeFacet getNodeFacet()
	{
		return getDescriptor();
	}

	@Override
	public Context2 getContextKind()
	{
		return getDescriptor();
	}

	@Override
	public Object clone()
	{
		return duplicate();
	}

	@Override
	public Component copyComponent()
	{
		return duplicate();
	}

	@Override
	public AbstractItem copyItem()
	{
		return duplicate();
	}

	@Override
	public com.drarovan.ramona.core.Container copyContainer()
	{
		return duplicate();
	}

	@Override
	public com.drarovan.ramona.core.AbstractNode copyNode()
	{
		return duplicate();
	}

	@Override
	public BaseObject6 copyObject()
	{
		return duplicate();
	}

	@Override
	public WidgetBase copyWidget()
	{
		return duplicate();
	}

	@Override
	public CopyView copyView()
	{
		return duplicate();
	}

	protected Device device;
	private EvalContext evalCache;
	protected boolean active = true;
	/**
	 * Static: a single map serves every instance.
	 */
	private static HashMap valueListeners;
}
