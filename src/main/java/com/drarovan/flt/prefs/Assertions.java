package com.drarovan.flt.prefs;

/**
 * Assertion helper under the name Assertions; the checks are those of unnamed.Preconditions.
 */
public class Assertions extends unnamed.Preconditions
{
}
