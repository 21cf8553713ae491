package com.drarovan.flt.document.core.master.device;

/**
 * A descriptor seen as the access to a kind of parameter node.
 */
public interface KindAccess
{
}
