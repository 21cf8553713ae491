package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What a device is: its name, its category, the entries it defines (among them its modulator
 * sources) and an optional notice.
 */
public class DeviceDefinition
{
    public DeviceDefinition(final String name, final String category, final List<? extends DefinitionEntry> entries)
    {
        this.name = name;
        this.category = category;
        // Copied, so later changes to the caller's list do not reach the definition.
        this.entries = new ArrayList<>(entries);
    }

    public String getName()
    {
        return name;
    }

    public String getCategory()
    {
        return category;
    }

    public List<DefinitionEntry> getEntries()
    {
        // A read-only view: callers can read the entries but never change them.
        return Collections.unmodifiableList(entries);
    }

    /** The notice, or null when the definition has none. */
    public DeviceNotice getNotice()
    {
        return notice;
    }

    public void setNotice(final DeviceNotice notice)
    {
        this.notice = notice;
    }

    private final String name;
    private final String category;
    private final List<DefinitionEntry> entries;
    /**
     * Optional; null until setNotice is called.
     */
    private DeviceNotice notice;
}
