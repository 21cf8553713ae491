package com.drarovan.flt.document.core.master;

/**
 * Assertion helper under the name DocumentAssert; the checks are those of unnamed.Preconditions.
 */
public class DocumentAssert extends unnamed.Preconditions
{
}
