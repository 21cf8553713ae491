/*
 * Adapter that hands every create(source) call to the WidgetFactory given at construction and
 * always reports itself as not enabled.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractAdapter;
import unnamed.Component;
import unnamed.ComponentSource;

class WidgetFactoryAdapter extends AbstractAdapter {
    /**
     * Set once by the constructor; create fails with a NullPointerException if it was given null.
     */
    final WidgetFactory owner;

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public Component create(ComponentSource source) {
        return this.owner.create(source);
    }

    WidgetFactoryAdapter(WidgetFactory factory) {
        this.owner = factory;
    }
}
