package com.drarovan.flt.widget.core.device;

import unnamed.Component;
import unnamed.ItemDescriptor;
import unnamed.TextLabel;
import unnamed.WidgetFactory;

/**
 * Builds the widgets of a device list from its items, one label per item, laid out by a spec.
 */
final class DeviceWidgetBuilder
{
    /** A factory that builds the widgets of this builder with the spec. */
    WidgetFactory createFactory(final WidgetSpec spec)
    {
        // Each call makes a new adapter, holding this builder and the spec it was given.
        return new WidgetFactoryAdapter(this, spec);
    }

    /** A label with the item's name, aligned and scaled as the spec says. */
    static Component buildWidget(final ItemDescriptor desc, final WidgetSpec spec)
    {
        // Only the name comes from the item; alignment and scale come from the spec.
        final TextLabel label = TextLabel.of(desc.getName());
        label.setAlignment(spec.alignment);
        label.setScale(spec.scale);
        return label;
    }
}
