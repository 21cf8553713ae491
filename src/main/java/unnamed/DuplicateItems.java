package unnamed;

import com.drarovan.ramona.core.Container;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Items made as duplicates, for the device and with the options they are placed with.
 */
public class DuplicateItems implements Duplicable
{
    private final List items;
    private final Device2 device;
    private final CopyOptions options;

    public DuplicateItems(final List items, final Device2 device, final CopyOptions options)
    {
        // Copied so that later changes to the caller's list do not reach these items.
        this.items = new ArrayList(items);
        this.device = device;
        this.options = options;
    }

    public List getItems()
    {
        return Collections.unmodifiableList(items);
    }

    public Device2 getDevice()
    {
        return device;
    }

    public CopyOptions getOptions()
    {
        return options;
    }

    @Override
    public Container copyContainer()
    {
        // Device, options and the item objects are shared; only the list itself is copied, by the
        // constructor.
        return new DuplicateItems(items, device, options);
    }
}
