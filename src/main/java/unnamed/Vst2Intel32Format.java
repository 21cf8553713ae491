/*
 * Describes the 32-bit Intel VST-2 plug-in format as one shared instance with fixed MIME types, a
 * display name and tags.
 */
package unnamed;

import java.util.List;

public class Vst2Intel32Format extends API
{
    private static final String[] mimeTypes = new String[] { "application/vst2-32", "application/vst32" };
    private static final Vst2Intel32Format INSTANCE = new Vst2Intel32Format();

    public static Vst2Intel32Format getInstance()
    {
        return INSTANCE;
    }

    private Vst2Intel32Format()
    {
    }

    @Override
    public String[] getMimeTypes()
    {
        return mimeTypes;
    }

    @Override
    public String getName()
    {
        return "VST-2 Plug-in (Intel 32-bit)";
    }

    @Override
    protected void addTags(List tags)
    {
        // Format tags are appended after the superclass's tags, while the device tag below is
        // placed before them.
        super.addTags(tags);
        tags.add("32");
        tags.add("Intel");
        tags.add("x86");
    }

    @Override
    protected void addDeviceTags(List tags)
    {
        tags.add("device_vst2_32");
        super.addDeviceTags(tags);
    }
}
