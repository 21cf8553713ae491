package com.drarovan.ramona.core;

/**
 * A node as its copies give it: the runtime class of the copies that cast to it implements it.
 */
public interface CopyableObject
{
}
