package com.drarovan.flt.document.core.master.device;

/**
 * An action that a walk over a device's nodes applies when it visits one.
 */
public interface NodeVisit
{
    /**
     * Takes no node. An action that needs the visited node must hold it itself.
     */
    void apply();
}
