package com.drarovan.extension.controller.api;

/**
 * A physical element of a controller's surface.
 */
public interface HardwareElement
{
    String getId();

    /**
     * Places the element on the surface, whose size setPhysicalSize gives.
     */
    void setBounds(double x, double y, double width, double height);
}
