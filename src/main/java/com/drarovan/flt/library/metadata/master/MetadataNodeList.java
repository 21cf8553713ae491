package com.drarovan.flt.library.metadata.master;

import java.util.List;

/**
 * Metadata node that owns a list of item nodes, in the order they were added.
 */
public abstract class MetadataNodeList extends MetadataObject
{
    protected MetadataNodeList()
    {
    }

    public List getItems()
    {
        // Returns the child nodes as they are; no copy is made here.
        return getChildNodes();
    }

    public MetadataObject getItem(int index)
    {
        // An unchecked cast, so a child that is not a MetadataObject throws ClassCastException.
        return (MetadataObject) getChildNodes().get(index);
    }

    /**
     * Takes the item into this list; it leaves any list it was in.
     */
    public void addItem(MetadataObject item)
    {
        // Checked only when assertions are enabled.
        assert isAccessAllowed();
        adopt(item);
    }

    public void removeItem(MetadataObject item)
    {
        assert isAccessAllowed();
        disown(item);
    }
}
