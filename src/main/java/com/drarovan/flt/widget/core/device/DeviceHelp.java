package com.drarovan.flt.widget.core.device;

import unnamed.DeviceDefinition;
import unnamed.DeviceNode;
import unnamed.DeviceNotice;
import unnamed.InspectorPanel;
import unnamed.ParameterSnapshot6;
import unnamed.Preconditions;
import unnamed.TextLabel;

/**
 * The help of a device: a text made from its definition (name, category and notice), shown in the
 * inspector page that asks for it.
 */
public class DeviceHelp
{
    public static DeviceHelp forDevice(final DeviceNode device)
    {
        // A null device is caught only when assertions are on.
        assert Preconditions.check(device != null);
        return new DeviceHelp(device);
    }

    /** The help text of the device, for the page's tooltip. */
    public static String describe(final InspectorPanel page, final DeviceNode device)
    {
        // The page is not read; the text depends on the device alone.
        return forDevice(device).getText();
    }

    protected DeviceHelp(final DeviceNode device)
    {
        this.device = device;
    }

    /** The name and category of the device, and its notice where it has one. */
    public String getText()
    {
        final DeviceDefinition definition = device.getDefinition();
        // A device with no definition gets an empty text, and show then adds an empty label.
        if (definition == null)
        {
            return "";
        }
        final StringBuilder text = new StringBuilder();
        // The text has the form "name (category)".
        text.append(definition.getName()).append(" (").append(definition.getCategory()).append(')');
        final DeviceNotice notice = definition.getNotice();
        if (notice != null)
        {
            // The notice, when present, goes on its own line below.
            text.append('\n').append(notice.getText());
        }
        return text.toString();
    }

    /** Shows the help at the end of the page's content, in place of the help shown there before. */
    public void show(final InspectorPanel page)
    {
        final ParameterSnapshot6 root = (ParameterSnapshot6) page.getRoot();
        assert Preconditions.check(root != null);
        // This is -1 for an empty root, which skips the removal.
        final int last = root.getComponents().size() - 1;
        // Any trailing TextLabel is taken as the previous help and replaced, so repeated calls
        // leave one label. A different last component is left in place.
        if (last >= 0 && root.getComponents().get(last) instanceof TextLabel)
        {
            root.removeAt(last);
        }
        root.add(TextLabel.of(getText()));
    }

    private final DeviceNode device;
}
