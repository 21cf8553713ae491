package com.drarovan.extension.controller.api;

/**
 * Something a relative control can be bound to; it is adjusted by the amount of each turn (a whole
 * turn of the range is 1).
 */
@FunctionalInterface
public interface RelativeHardwareControlBindable
{
    /**
     * amount is a fraction of a whole turn. For example, with 128 steps per range, one step gives
     * 1/128.
     */
    void adjust(double amount);
}
