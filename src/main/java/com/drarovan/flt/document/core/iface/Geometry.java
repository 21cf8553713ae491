package com.drarovan.flt.document.core.iface;

/**
 * The geometry that positions the coordinates of a document drawing operation.
 */
public interface Geometry
{
}
