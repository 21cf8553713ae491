package com.drarovan.flt.prefs;

/**
 * Assertion helper under the name PrefsAssert; the checks are those of unnamed.Preconditions.
 */
public class PrefsAssert extends unnamed.Preconditions
{
}
