package com.drarovan.flt.document.core.iface;

/**
 * What a note parameter can be pointed at.
 */
public interface ITargetObject
{
}
