/*
 * Base for master nodes in the metadata tree. It narrows clone to return a MasterNode and leaves
 * the type descriptor to concrete subclasses.
 */
package com.drarovan.flt.library.metadata.master;

import unnamed.MasterNodeInterface;

public abstract class AbstractMasterNode extends MetadataNode
    implements MasterNodeInterface
{

    // -------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------

    protected AbstractMasterNode()
    {
    }

    // -------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------

    protected final void onSetup()
    {
    }

    @Override
    public abstract MasterNode clone();

    // -------------------------------------------------------------------
    // Parameter Introspection
    // -------------------------------------------------------------------

    @Override
    public MasterNodeType getMetaType()
    {
        // Has no descriptor of its own: a subclass that does not override this throws
        // IllegalStateException when asked for its type.
        throw new IllegalStateException();
    }
}
