package com.drarovan.flt.prefs;

/**
 * A descriptor seen as the type of the nodes it describes.
 */
public interface TypeDescriptor
{
}
