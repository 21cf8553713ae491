package com.drarovan.flt.document.core.master;

import com.drarovan.ramona.core.AbstractNode;

/**
 * An object of a document's master tree, shown under a label.
 */
public class MasterObject extends AbstractNode
{
    /**
     * Starts empty rather than null; setLabel stores whatever it gets, null included.
     */
    private String label = "";

    public String getLabel()
    {
        return label;
    }

    public void setLabel(final String label)
    {
        this.label = label;
    }
}
