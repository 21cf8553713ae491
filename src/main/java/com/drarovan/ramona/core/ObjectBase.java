package com.drarovan.ramona.core;

/**
 * A copy of a node, as the base level gives it.
 */
public interface ObjectBase
{
}
