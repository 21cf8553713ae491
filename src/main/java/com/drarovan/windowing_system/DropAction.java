/*
 * Kinds of drop a target can report, including refusal.
 */
package com.drarovan.windowing_system;

public enum DropAction {
    NOT_ALLOWED, DEFAULT, COPY, MOVE, LINK
}
