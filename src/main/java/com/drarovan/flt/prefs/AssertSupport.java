package com.drarovan.flt.prefs;

/**
 * Assertion helper under the name AssertSupport; the checks are those of unnamed.Preconditions.
 */
public class AssertSupport extends unnamed.Preconditions
{
}
