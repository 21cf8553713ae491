package com.drarovan.flt.document.core.master;

/**
 * Assertion helper under the name Invariants; the checks are those of unnamed.Preconditions.
 */
public class Invariants extends unnamed.Preconditions
{
}
