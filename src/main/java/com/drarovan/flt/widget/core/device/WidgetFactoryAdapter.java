/*
 * Adapts WidgetFactory to DeviceWidgetBuilder.buildWidget, passing the fixed WidgetSpec given at
 * construction with each descriptor.
 */
package com.drarovan.flt.widget.core.device;

import unnamed.WidgetFactory;
import unnamed.Component;
import unnamed.ItemDescriptor;

class WidgetFactoryAdapter implements WidgetFactory
{
    WidgetFactoryAdapter(DeviceWidgetBuilder owner, WidgetSpec spec)
    {
        this.owner = owner;
        this.spec = spec;
    }

    public Component createWidgetFor(ItemDescriptor desc)
    {
        return DeviceWidgetBuilder.buildWidget(desc, spec);
    }

    final WidgetSpec spec;
    final DeviceWidgetBuilder owner;
    
    /**
     * The untyped entry point casts to ItemDescriptor, so other argument types throw
     * ClassCastException.
     */
    @Override
    public Component createWidget(Object desc)
    {
        return createWidgetFor((ItemDescriptor) desc);
    }
}
