package com.drarovan.ramona.serial;

/**
 * Reads a node's state from a stored document; the nodes restore their fields through it.
 */
public interface Deserializer
{
}
