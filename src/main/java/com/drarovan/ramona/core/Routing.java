package com.drarovan.ramona.core;

/**
 * How a session host routes its signals.
 */
public interface Routing {
}
