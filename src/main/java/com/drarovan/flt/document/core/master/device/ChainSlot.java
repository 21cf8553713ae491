package com.drarovan.flt.document.core.master.device;

import unnamed.DocumentObject;
import unnamed.LinkableObject;

/**
 * The chain slot that a device parameter object targets.
 */
public class ChainSlot extends DocumentObject implements LinkableObject
{
    /**
     * This class declares no fields; linking comes from the LinkableObject role.
     */
    public ChainSlot()
    {
    }
}
