package com.drarovan.flt.document.core.master;

/**
 * Assertion helper under the name MasterChecks; the checks are those of unnamed.Preconditions.
 */
public class MasterChecks extends unnamed.Preconditions
{
}
