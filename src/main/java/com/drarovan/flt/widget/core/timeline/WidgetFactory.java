package com.drarovan.flt.widget.core.timeline;

import unnamed.Component;
import unnamed.ComponentSource;

/**
 * Creates the timeline component for a source.
 */
interface WidgetFactory
{
    /**
     * The only abstract method, so a lambda can implement this interface.
     */
    Component create(ComponentSource source);
}
