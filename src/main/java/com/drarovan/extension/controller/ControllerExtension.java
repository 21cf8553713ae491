package com.drarovan.extension.controller;

import com.drarovan.extension.controller.api.ControllerHost;

/**
 * A controller extension: the host creates it through its definition, then calls init once,
 * flush after changes and exit when it unloads it.
 */
public abstract class ControllerExtension
{
    private final ControllerExtensionDefinition definition;
    private final ControllerHost host;

    /**
     * Both are kept for the extension's whole life. Neither can be replaced afterwards.
     */
    protected ControllerExtension(final ControllerExtensionDefinition definition, final ControllerHost host)
    {
        this.definition = definition;
        this.host = host;
    }

    public ControllerExtensionDefinition getExtensionDefinition()
    {
        return this.definition;
    }

    public ControllerHost getHost()
    {
        return this.host;
    }

    /**
     * Called once by the host, before any flush.
     */
    public abstract void init();

    /**
     * Called by the host after changes.
     */
    public abstract void flush();

    /**
     * Called when the host unloads the extension.
     */
    public abstract void exit();
}
