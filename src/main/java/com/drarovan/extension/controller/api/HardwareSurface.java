package com.drarovan.extension.controller.api;

/**
 * The physical surface of a controller: it creates the elements and finds them by id.
 */
public interface HardwareSurface
{
    HardwareButton createHardwareButton(String id);

    RelativeHardwareKnob createRelativeHardwareKnob(String id);

    /**
     * Finds an element made by createHardwareButton or createRelativeHardwareKnob under that id.
     */
    HardwareElement hardwareElementWithId(String id);

    void setPhysicalSize(double width, double height);
}
