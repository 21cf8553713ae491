package com.drarovan.flt.widget.core.device;

import unnamed.Device;

/**
 * The widget that shows one device: the concrete class of AbstractDeviceWidget.
 */
public class DeviceView extends AbstractDeviceWidget
{
	public static DeviceView create(Device device)
	{
		DeviceView view = new DeviceView();
		view.setDevice(device);
		view.completeSetup();
		return view;
	}

	protected DeviceView()
	{
	}
}
