package com.drarovan.ramona.core;

/**
 * A node copy as an object of the core model.
 */
public interface CoreObject
{
}
