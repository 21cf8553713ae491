package com.drarovan.flt.control_surface.values;

/**
 * Stands for a value with a range that a controller works on.
 */
public abstract class AbstractRangedValueProxy {
}
