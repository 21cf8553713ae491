package com.drarovan.extension.controller.api;

import com.drarovan.extension.callback.DirectParameterDisplayedValueChangedCallback;
import com.drarovan.extension.callback.StringArrayValueChangedCallback;
import com.drarovan.extension.callback.StringValueChangedCallback;

/**
 * A device of the program as a controller extension sees it.
 */
public interface Device
{
    /**
     * Opens the browser to replace this device.
     */
    void browseToReplaceDevice();

    /**
     * Observes the displayed values of the device's parameters with the ids that the returned
     * observer is given.
     */
    DirectParameterValueDisplayObserver addDirectParameterValueDisplayObserver(int maxChars, DirectParameterDisplayedValueChangedCallback callback);

    /**
     * A bank of the given number of channels onto the device's layers (its nested chains).
     */
    DeviceLayerBank createLayerBank(int numChannels);

    /**
     * Called with the device's preset names each time they change.
     */
    void addPresetNamesObserver(StringArrayValueChangedCallback callback);

    /**
     * Called with the device's preset categories each time they change.
     */
    void addPresetCategoriesObserver(StringArrayValueChangedCallback callback);

    /**
     * Called with the device's preset creators each time they change.
     */
    void addPresetCreatorsObserver(StringArrayValueChangedCallback callback);

    /**
     * Observes the display name of the device's document.
     */
    void addDocumentNameObserver(StringValueChangedCallback callback);
}
