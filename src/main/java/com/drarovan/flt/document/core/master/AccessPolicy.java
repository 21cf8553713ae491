package com.drarovan.flt.document.core.master;

import unnamed.Attribute;

/**
 * Decides which attributes of a resource may be edited.
 */
public interface AccessPolicy
{
    /**
     * True when the attribute may be edited on the resource with this key.
     */
    boolean allows(Attribute attribute, String resourceKey);
}
