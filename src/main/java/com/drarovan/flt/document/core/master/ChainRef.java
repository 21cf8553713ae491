package com.drarovan.flt.document.core.master;

/**
 * The device chain a parameter reference is rebound through when automation moves between clips.
 */
public interface ChainRef
{
}
