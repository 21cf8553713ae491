package com.drarovan.flt.library.metadata.master;

/**
 * Assertion helper under the name AssertionUtil; the checks are those of unnamed.Preconditions.
 */
public class AssertionUtil extends unnamed.Preconditions
{
}
