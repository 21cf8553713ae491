package com.drarovan.flt.prefs;

/**
 * The display and device settings of the preferences (fit, scrolling, metering, colour space,
 * navigation, ...): the concrete class of {@link AbstractDeviceParams}, created by
 * {@link DeviceParamIds}.
 */
public class DeviceParams extends AbstractDeviceParams {

  /**
   * Public no-argument constructor, called by DeviceParamIds.createInstance.
   */
  public DeviceParams() {}
}
