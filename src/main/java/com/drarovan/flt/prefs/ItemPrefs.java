package com.drarovan.flt.prefs;

import java.util.UUID;

import unnamed.NameOverride;

/**
 * The user's preferences for one item: the uuid, index and display name it is stored under, and
 * the name it is shown with in place of its own, if any.
 */
public class ItemPrefs
{
    private final UUID uuid;
    private final int index;
    private final String displayName;
    /**
     * The only mutable field; null until setNameOverride is called.
     */
    private NameOverride nameOverride;

    /**
     * Arguments are stored as given, nulls included; ItemPrefsStore turns a null uuid or name into
     * the text null.
     */
    public ItemPrefs(final UUID uuid, final int index, final String displayName)
    {
        this.uuid = uuid;
        this.index = index;
        this.displayName = displayName;
    }

    public UUID getUuid()
    {
        return uuid;
    }

    public int getIndex()
    {
        return index;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public NameOverride getNameOverride()
    {
        return nameOverride;
    }

    public void setNameOverride(final NameOverride nameOverride)
    {
        this.nameOverride = nameOverride;
    }
}
