package com.drarovan.flt.document.core.master;

/**
 * Assertion helper under the name Checks; the checks are those of unnamed.Preconditions.
 */
public class Checks extends unnamed.Preconditions
{
}
