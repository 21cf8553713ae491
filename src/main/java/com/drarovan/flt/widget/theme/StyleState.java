package com.drarovan.flt.widget.theme;

import com.drarovan.ramona.core.ModelObject;

/**
 * The state of a theme style: the nodes its fields hold, read and written by id through its
 * {@link StyleType}.
 */
public abstract class StyleState extends ModelObject
{
    /**
     * Declares no fields itself; its StyleType reads and writes them by id.
     */
    protected StyleState()
    {
    }
}
