package com.drarovan.flt.document.core.master;

import com.drarovan.flt.document.core.iface.ElementOwner;

/**
 * The owner of master nodes, as they and the document's elements refer to it.
 */
public interface MasterNodeOwner extends NodeOwner, ElementOwner
{
}
