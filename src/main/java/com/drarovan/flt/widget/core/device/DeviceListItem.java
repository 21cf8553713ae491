package com.drarovan.flt.widget.core.device;

import unnamed.DeviceEntryBase;
import unnamed.Preconditions;
import unnamed.TextLabel;

/**
 * The item of a device grid that shows one entry of its device source by name.
 */
public class DeviceListItem extends TextLabel
{
    public static DeviceListItem create(final DeviceEntryBase entry)
    {
        assert Preconditions.check(entry != null);
        final DeviceListItem item = new DeviceListItem();
        item.initComponent();
        item.entry = entry;
        // The name is read once here, and this class never updates it after a rename.
        item.setText(entry.getName());
        return item;
    }

    protected DeviceListItem()
    {
    }

    public DeviceEntryBase getEntry()
    {
        return entry;
    }

    public boolean isClipChildren()
    {
        return clipChildren;
    }

    /** Whether what the item draws is cut off at its bounds. */
    public void setClipChildren(final boolean clipChildren)
    {
        this.clipChildren = clipChildren;
        // A change marks the item for redraw.
        markDirty();
    }

    private DeviceEntryBase entry;
    private boolean clipChildren;
}
