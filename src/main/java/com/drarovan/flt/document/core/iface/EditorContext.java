package com.drarovan.flt.document.core.iface;

import com.drarovan.flt.document.core.master.AutomationSettings;

/**
 * What an editor works in: the project (the document's master) with its transport.
 */
public interface EditorContext
{
    /**
     * The document's master, whose transport the editor works with.
     */
    AutomationSettings getProject();
}
