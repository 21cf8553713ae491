package com.drarovan.flt.document.core.iface;

/**
 * A document open in the program.
 */
public interface Document {
    /** How the document is shown: its display name. */
    unnamed.DisplaySettings getDisplaySettings();
}
