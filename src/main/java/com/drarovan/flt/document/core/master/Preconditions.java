package com.drarovan.flt.document.core.master;

/**
 * Assertion helper under the name Preconditions; the checks are those of unnamed.Preconditions.
 */
public class Preconditions extends unnamed.Preconditions
{
}
