package com.drarovan.flt.document.core.master;

/**
 * A node that holds master nodes as its children.
 */
public interface NodeOwner
{
}
