package com.drarovan.flt.document.core.master.device;

/**
 * The descriptor of a kind of device node, as the context of its components.
 */
public interface ComponentContext
{
}
