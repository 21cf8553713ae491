package com.drarovan.ramona.core;

/**
 * A node that stands as the model of a parameter: the copy that a parameter hands out.
 */
public interface ModelProvider extends Container
{
}
