package com.drarovan.ramona.core;

/**
 * A node seen as an element of a model.
 */
public interface ModelElement
{
}
