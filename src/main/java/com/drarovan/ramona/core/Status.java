package com.drarovan.ramona.core;

/**
 * Status of a session host.
 */
public interface Status {
}
