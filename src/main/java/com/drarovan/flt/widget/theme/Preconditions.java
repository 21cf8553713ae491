package com.drarovan.flt.widget.theme;

/**
 * Assertion helper under the name Preconditions; the checks are those of unnamed.Preconditions.
 */
public class Preconditions extends unnamed.Preconditions
{
}
