package com.drarovan.flt.prefs;

/**
 * The node that owns an {@link OwnedNode}.
 */
public interface NodeOwner
{
}
