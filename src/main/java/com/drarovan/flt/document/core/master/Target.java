package com.drarovan.flt.document.core.master;

import com.drarovan.flt.document.core.iface.TargetBase;

/**
 * The target a note filter is assigned to; the filter only refers to it.
 */
public interface Target extends TargetBase
{
}
