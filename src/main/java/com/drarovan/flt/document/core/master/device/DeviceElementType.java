package com.drarovan.flt.document.core.master.device;

import unnamed.ElementType;

/**
 * A descriptor seen as the type of device elements.
 */
public interface DeviceElementType extends ElementType
{
}
