package com.drarovan.ramona.core;

/**
 * A source of state that can be read.
 */
public interface StateSource {
}
