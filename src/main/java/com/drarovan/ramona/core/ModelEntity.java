package com.drarovan.ramona.core;

/**
 * An entity of the model as its copies give it; the runtime class of the copies implements it.
 */
public interface ModelEntity
{
}
