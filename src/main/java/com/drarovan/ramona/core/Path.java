package com.drarovan.ramona.core;

/**
 * A value that a field of the model holds by reference: an entry of a table that the field's
 * descriptor names.
 */
public interface Path
{
}
