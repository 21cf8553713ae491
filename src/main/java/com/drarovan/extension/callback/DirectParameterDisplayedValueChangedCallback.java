package com.drarovan.extension.callback;

/**
 * Called with the displayed value of a directly observed device parameter, by parameter id.
 */
@FunctionalInterface
public interface DirectParameterDisplayedValueChangedCallback
{
    /**
     * id is one of the ids set on the observer this callback was given to.
     */
    void valueChanged(String id, String displayedValue);
}
