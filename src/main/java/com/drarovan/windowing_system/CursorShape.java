package com.drarovan.windowing_system;

/**
 * The shape of the mouse cursor, known by its name.
 */
public class CursorShape {
    private final String name;

    protected CursorShape(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // A shape prints as its name.
        return name;
    }
}
