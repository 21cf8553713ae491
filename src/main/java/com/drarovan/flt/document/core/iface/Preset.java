package com.drarovan.flt.document.core.iface;

/**
 * A preset that a parameter registry can find by its identifier.
 */
public interface Preset {
}
