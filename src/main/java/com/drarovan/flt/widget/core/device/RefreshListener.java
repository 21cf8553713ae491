/*
 * An event handler that calls refresh on one fixed GridDevice for every event it gets;
 * eventOccurred casts the raw event to ChangeEvent, so any other event type throws
 * ClassCastException.
 */
package com.drarovan.flt.widget.core.device;

import unnamed.ChangeEvent;
import unnamed.EventHandler;

class RefreshListener implements EventHandler
{
    RefreshListener(GridDevice target)
    {
        this.target = target;
    }

    public void handleEvent(ChangeEvent event)
    {
        target.refresh();
    }

    final GridDevice target;

    @Override
    public void eventOccurred(Object event)
    {
        handleEvent((ChangeEvent) event);
    }
}
