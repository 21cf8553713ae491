package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Container;

/**
 * A child device of a device's child list.
 */
public interface DeviceChild extends Child, Container
{
}
