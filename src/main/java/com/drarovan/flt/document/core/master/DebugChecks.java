package com.drarovan.flt.document.core.master;

/**
 * Assertion helper under the name DebugChecks; the checks are those of unnamed.Preconditions.
 */
public class DebugChecks extends unnamed.Preconditions
{
}
