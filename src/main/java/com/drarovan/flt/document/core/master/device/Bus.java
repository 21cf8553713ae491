package com.drarovan.flt.document.core.master.device;

import unnamed.BusBase;

/**
 * An audio bus of a device, as its input and output bus slots hold it.
 */
public interface Bus extends BusBase
{
}
