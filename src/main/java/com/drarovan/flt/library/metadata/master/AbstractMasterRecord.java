/*
 * Base for master records: a list of metadata nodes whose items are read back as MasterNode
 * objects. Clone is abstract, and the type descriptor must come from a subclass.
 */
package com.drarovan.flt.library.metadata.master;

import java.util.List;

import unnamed.MasterRecordInterface;

public abstract class AbstractMasterRecord extends MetadataNodeList
    implements MasterRecordInterface
{

    // -------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------

    protected AbstractMasterRecord()
    {
    }

    // -------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------

    protected final void onClear()
    {
    }

    @Override
    public abstract MasterRecord clone();

    // -------------------------------------------------------------------
    // Parameter Introspection
    // -------------------------------------------------------------------

    @Override
    public MasterRecordType getMetaType()
    {
        // Calling this on a subclass that does not override it throws IllegalStateException.
        throw new IllegalStateException();
    }

    // -------------------------------------------------------------------
    // Index Access
    // -------------------------------------------------------------------

    @Override
    public List getItems()
    {
        return super.getItems();
    }

    @Override
    public MasterNode getItem(int index)
    {
        // Casts the item from the base list; an item that is not a MasterNode throws
        // ClassCastException, and index checks are left to the base getItem.
        return (MasterNode) super.getItem(index);
    }
}
