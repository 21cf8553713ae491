package com.drarovan.flt.widget.core.device;

import unnamed.ContextRef;
import unnamed.DeviceItem;
import unnamed.ParameterSource3;

/**
 * Decides whether a device item fits a context: the item must name the registered kind that is
 * the context.
 */
final class ItemCompat
{
    private ItemCompat()
    {
    }

    static boolean isCompatible(final ContextRef context, final DeviceItem item)
    {
        // A null context or a null item never fits.
        if (context == null || item == null)
        {
            return false;
        }
        // The item's value must be a String, or the cast throws ClassCastException. The kind it
        // names is compared by identity.
        return ParameterSource3.forName((String) item.getValue()) == context;
    }
}
