/*
 * Base for master lists: a master record whose items are read back as MasterListEntry objects. It
 * is tied to the shared MasterListType descriptor and clones itself through a ParameterCopier.
 */
package com.drarovan.flt.library.metadata.master;

import java.util.List;

import com.drarovan.ramona.core.ParameterCopier;

import unnamed.MasterListInterface;

public abstract class AbstractMasterList extends MasterRecord
    implements MasterListInterface
{

    // -------------------------------------------------------------------
    // $INIT
    // -------------------------------------------------------------------

    protected AbstractMasterList()
    {
    }

    /**
     * Final and empty, so subclasses cannot hook this init step.
     */
    protected final void onInit()
    {
    }

    // -------------------------------------------------------------------
    // Factory Methods
    // -------------------------------------------------------------------

    @Override
    public MasterList clone()
    {
        // Casts this to MasterList, so cloning works only when the runtime object is a MasterList;
        // any other subclass throws ClassCastException.
        return (MasterList) new ParameterCopier().copy((MasterList) this);
    }

    @Override
    public MasterListType getMetaType()
    {
        return MasterListType.INSTANCE;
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
    public MasterListEntry getItem(int index)
    {
        // Narrows the inherited item by a cast; an item of another type throws ClassCastException.
        return (MasterListEntry) super.getItem(index);
    }
}
