package com.drarovan.flt.document.core.master;

/**
 * Assertion helper under the name DocumentAsserts; the checks are those of unnamed.Preconditions.
 */
public class DocumentAsserts extends unnamed.Preconditions
{
}
