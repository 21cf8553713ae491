package com.drarovan.flt.document.core.master.device;

/**
 * A copy of a wrapper node.
 */
public interface NodeCopy
{
}
