package com.drarovan.flt.document.core.master;

/**
 * An edit session of a document: while it is active, device actions are written through the
 * automation writer.
 */
public class EditSession
{
    public EditSession()
    {
    }

    public boolean isActive()
    {
        return active;
    }

    public void setActive(final boolean active)
    {
        this.active = active;
    }

    private boolean active;
}
