package com.drarovan.extension.callback;

/**
 * Called with the new value of an observed list of strings.
 */
@FunctionalInterface
public interface StringArrayValueChangedCallback
{
    /**
     * newValue is the whole list after the change, not the difference from before.
     */
    void valueChanged(String[] newValue);
}
