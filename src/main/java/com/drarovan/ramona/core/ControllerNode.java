package com.drarovan.ramona.core;

/**
 * A controller, as a node hands it out.
 */
public interface ControllerNode
{
}
