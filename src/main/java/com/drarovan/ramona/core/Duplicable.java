package com.drarovan.ramona.core;

/**
 * A node that duplicates itself whole; the concrete classes of the bases that cast their copies to
 * it implement it.
 */
public interface Duplicable extends Container
{
}
