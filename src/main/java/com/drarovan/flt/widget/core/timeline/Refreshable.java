package com.drarovan.flt.widget.core.timeline;

/**
 * A timeline element that rebuilds what it shows from its model on request.
 */
interface Refreshable
{
    /**
     * Rebuilds what is shown from the current model on each call.
     */
    void refresh();
}
