package com.drarovan.flt.document.core.master;

import com.drarovan.flt.document.core.iface.SourceValue;

/**
 * The source a device node takes its input from; the node only refers to it.
 */
public interface Source extends SourceValue
{
}
