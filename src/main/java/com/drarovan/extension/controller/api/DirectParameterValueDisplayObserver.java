package com.drarovan.extension.controller.api;

/**
 * Observes the displayed values of a device's parameters, chosen by id.
 */
public interface DirectParameterValueDisplayObserver
{
    /**
     * Replaces the set of ids whose displayed values the observer's callback reports.
     */
    void setObservedParameterIds(String[] parameterIds);
}
