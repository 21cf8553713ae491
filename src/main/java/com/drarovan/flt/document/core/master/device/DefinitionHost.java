package com.drarovan.flt.document.core.master.device;

/**
 * A descriptor seen as the definition of a device parameter.
 */
public interface DefinitionHost
{
}
