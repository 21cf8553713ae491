package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.AbstractNode;
import unnamed.ChangeContext;

/**
 * The model node of a device, as its device type creates it.
 */
public interface DeviceModel
{
    /** Puts the node under the field of its new parent; null for both takes it out. */
    void attachTo(ChangeContext field, AbstractNode newParent);
}
