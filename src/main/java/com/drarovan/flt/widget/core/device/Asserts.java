package com.drarovan.flt.widget.core.device;

/**
 * Assertion helper under the name Asserts; the checks are those of unnamed.Preconditions.
 */
public class Asserts extends unnamed.Preconditions
{
}
