package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.document.core.master.DeviceReference;
import com.drarovan.flt.document.core.master.DocumentElement;
import com.drarovan.flt.document.core.master.MasterDocument;

import unnamed.PathTarget;

/**
 * A device that bindings apply to the nodes of a document.
 */
public interface DeviceTarget
{
    /** Whether the device may be applied to the document. */
    boolean accepts(DocumentElement document);

    /** Applies the device to the document with the weight, the enabled flag, the path policy and the fallback device (or null). */
    void apply(MasterDocument document, double weight, boolean enabled, PathTarget policy, DeviceReference fallback);
}
