package com.drarovan.flt.prefs;

/**
 * A node as its copies give it; the runtime class of the copies implements it.
 */
public interface ElementNode
{
}
