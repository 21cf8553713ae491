package com.drarovan.flt.document.core.master;

import com.drarovan.flt.document.core.iface.Replica;

/**
 * A replica of a node held by the document master.
 */
public interface MasterReplica extends Replica
{
}
