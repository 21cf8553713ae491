package com.drarovan.flt.widget.core.device;

import com.drarovan.flt.document.core.master.device.Device;

import unnamed.DeviceRef;
import unnamed.Preconditions;
import unnamed.Spacing;
import unnamed.TimedOffsetValue;

/**
 * The widget that shows one device: the concrete class of AbstractDeviceWidget.
 */
public class DeviceView extends AbstractDeviceWidget
{
	public static DeviceView create(Device device)
	{
		DeviceView view = new DeviceView();
		// The base is set up before the device is set, and setup is completed after it.
		view.initBase();
		view.setDevice(device);
		view.completeSetup();
		return view;
	}

	/** A view of the device the reference stands for. */
	public static DeviceView create(DeviceRef device)
	{
		DeviceView view = create(device.getDevice());
		// The reference is bound only after the view has been built from the device it resolves
		// to.
		view.bindDevice(device);
		return view;
	}

	protected DeviceView()
	{
	}

	/** The kind of the view, whose icon it shows. */
	@Override
	public DeviceKind getContext()
	{
		// This returns the view's descriptor, typed as DeviceKind.
		return getDescriptor();
	}

	public void setScale(float scale)
	{
		setDeviceScale(scale);
	}

	public boolean isFocusable()
	{
		return focusable;
	}

	/** Whether the view takes keyboard focus. */
	public void setFocusable(boolean focusable)
	{
		this.focusable = focusable;
	}

	public int getSlot()
	{
		return slot;
	}

	/** The position of the view among the device slots of its panel. */
	public void setSlot(int slot)
	{
		// Slots start at 0; a negative slot is caught only when assertions are on.
		assert Preconditions.check(slot >= 0);
		this.slot = slot;
	}

	public TimedOffsetValue getContentOffset()
	{
		return contentOffset;
	}

	/** How far the device's content is moved in from the view's edge. */
	public void setContentOffset(TimedOffsetValue contentOffset)
	{
		this.contentOffset = contentOffset;
		// A new offset changes the layout, so a layout is requested.
		requestLayout();
	}

	public Spacing getStyle()
	{
		return style;
	}

	/** The space the view keeps around the device's content. */
	public void setStyle(Spacing style)
	{
		assert Preconditions.check(style != null);
		this.style = style;
		// A null style is refused only when assertions are on; any change requests a new layout.
		requestLayout();
	}

	/**
	 * New views take focus until setFocusable turns it off.
	 */
	private boolean focusable = true;
	private int slot;
	/**
	 * This is null until setContentOffset is called.
	 */
	private TimedOffsetValue contentOffset;
	private Spacing style = Spacing.none();
}
