package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.document.core.master.AutomationSettings;
import com.drarovan.ramona.core.AbstractNode;

import unnamed.BaseObject8;
import unnamed.Document;

/**
 * A device page of a document: the device that parameters, filters and tasks are bound to.
 */
public abstract class Page extends BaseObject8
{
    protected Page()
    {
    }

    /** The master of the document that holds the page, or null while the page is in none. */
    public AutomationSettings getAutomationSettings()
    {
        // Walks up to the topmost ancestor. Only a page whose root is a Document yields a master;
        // any other root gives null.
        AbstractNode root = this;
        while (root.getParentNode() != null)
            root = root.getParentNode();
        return root instanceof Document ? ((Document) root).getMaster() : null;
    }
}
