/*
 * Defines a fixed set of cursor shapes as static constants and registers each in a shared list, so
 * a cursor's index always equals its position in that list.
 */
package com.drarovan.windowing_system;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"StaticInitializerReferencesSubClass", "WeakerAccess"})
public class Cursor extends CursorShape {

    // Declared above the constants so the list exists when their initializers call createCursor.
    private static final List ALL_CURSORS = new ArrayList<>(3);

    public static int count() {
        return ALL_CURSORS.size();
    }

    private static Cursor createCursor(final String name) {
        // The index is the list size before adding, so ARROW gets 0, CROSS_HAIR 1 and INVISIBLE 2.
        final Cursor cursor = new Cursor(name, ALL_CURSORS.size());
        ALL_CURSORS.add(cursor);
        return cursor;
    }

    public static Cursor ARROW = createCursor("arrow");

    public static Cursor CROSS_HAIR = createCursor("cross-hair");

    public static Cursor INVISIBLE = createCursor("invisible");

    private final int index;

    private Cursor(final String name, final int index) {
        super(name);
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

}
