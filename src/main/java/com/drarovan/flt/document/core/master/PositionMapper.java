package com.drarovan.flt.document.core.master;

/**
 * Maps a position on one time axis to another.
 */
@FunctionalInterface
interface PositionMapper
{
    /**
     * Takes a position on the source axis and returns it on the target axis.
     */
    double run(double position);
}
