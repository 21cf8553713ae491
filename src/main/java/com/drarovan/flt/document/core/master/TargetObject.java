package com.drarovan.flt.document.core.master;

import com.drarovan.flt.document.core.iface.ITargetObject;

/**
 * The object a note parameter is pointed at.
 */
public interface TargetObject extends ITargetObject
{
}
