package com.drarovan.flt.library.metadata.master;

/**
 * Assertion helper under the name DebugCheck; the checks are those of unnamed.Preconditions.
 */
public class DebugCheck extends unnamed.Preconditions
{
}
