package com.drarovan.ramona.core;

/**
 * A node whose copy stands as its clone.
 */
public interface CloneableObject
{
}
