package com.drarovan.flt.widget.core.device;

import unnamed.BaseCopy;
import unnamed.DeviceSlotData;
import unnamed.Preconditions;

/**
 * Base of the widgets that lay out the data they show: the layout is built from the data first,
 * then attaching binds the widget's controls to it, and detaching unbinds them.
 */
public abstract class ContainerWidget extends BaseWidget
{
    protected ContainerWidget()
    {
    }

    protected void setData(final DeviceSlotData data)
    {
        // Data can change only while detached, so bind and unbind always receive the same data.
        assert Preconditions.check(data != null && !attached);
        this.data = data;
    }

    public DeviceSlotData getData()
    {
        return data;
    }

    protected void setLayout(final BaseCopy layout)
    {
        setContent(layout);
    }

    /** Binds the widget to its data once its layout is built. */
    public void attach()
    {
        assert Preconditions.check(!attached && data != null);
        // bind runs before the flag is set, so if it throws the widget counts as still detached.
        bind(data);
        attached = true;
    }

    /** Unbinds the widget from its data. */
    public void detach()
    {
        assert Preconditions.check(attached);
        // This unbinds the same data that attach bound, since setData is refused while attached.
        unbind(data);
        attached = false;
    }

    /** Whether the layout is built and the widget bound to its data. */
    public boolean isBuilt()
    {
        // Both conditions are needed: an attached widget without content is not built.
        return attached && getContent() != null;
    }

    /**
     * These are hooks for subclasses; both do nothing by default.
     */
    protected void bind(final DeviceSlotData data)
    {
    }

    protected void unbind(final DeviceSlotData data)
    {
    }

    protected DeviceSlotData data;
    private boolean attached;
}
