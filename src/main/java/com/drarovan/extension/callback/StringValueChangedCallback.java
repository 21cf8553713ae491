package com.drarovan.extension.callback;

/**
 * Called with the new value of an observed string.
 */
@FunctionalInterface
public interface StringValueChangedCallback
{
    /**
     * Receives the value after the change, not the previous one.
     */
    void valueChanged(String newValue);
}
