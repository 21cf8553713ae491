package com.drarovan.extension.controller;

import com.drarovan.extension.api.PlatformType;
import com.drarovan.extension.controller.api.ControllerHost;

import java.util.UUID;

/**
 * Describes a controller extension to the host: its identity, its MIDI ports and how to create it.
 */
public abstract class ControllerExtensionDefinition
{
    public abstract String getName();

    public abstract String getAuthor();

    public abstract String getVersion();

    /**
     * The id by which the host tells this extension apart from others.
     */
    public abstract UUID getId();

    public abstract String getHardwareVendor();

    public abstract String getHardwareModel();

    public abstract int getRequiredAPIVersion();

    public abstract int getNumMidiInPorts();

    public abstract int getNumMidiOutPorts();

    /**
     * Adds to list each set of input and output port names that identifies the controller on the
     * given platform.
     */
    public abstract void listAutoDetectionMidiPortNames(AutoDetectionMidiPortNamesList list, PlatformType platformType);

    /**
     * Called by the host to make the extension; init is called on the result.
     */
    public abstract ControllerExtension createInstance(ControllerHost host);
}
