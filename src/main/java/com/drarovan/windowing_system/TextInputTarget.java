package com.drarovan.windowing_system;

import com.drarovan.base.geom.Rect;

/**
 * The contract a text field implements so the platform input method can query and edit its text.
 */
public interface TextInputTarget {

    /**
     * Return true if a composition is currently active.
     */
    boolean hasComposition();

    /**
     * Return the current selection.
     */
    TextRange getSelection();

    /**
     * Return the current composition range.
     */
    TextRange getComposition();

    /**
     * Replace the entire contents of the field.
     */
    void setText(String replacementText);

    /**
     * Replace the given range with the given {@code replacementText}.
     */
    void replaceText(String replacementText, int rangeOffset, int rangeLength, int cursorOffset);

    /**
     * Commit a pending composition, if any.
     */
    void commitComposition();

    /**
     * Return the text offset at the given coordinates.
     */
    int getOffsetAt(double x, double y);

    /**
     * Return the current cursor position.
     */
    int getCursorPosition();

    /**
     * Retrieve the bounds for the specified range.
     */
    TextBounds getBoundsRange(int offset, int length);

    /**
     * Return true if this text field is multi-line. The default implementation returns {@code false}.
     */
    default boolean isMultiline() {
        return false;
    }

    /**
     * Return the bounds of the specified character.
     */
    Rect getCharacterRect(int index);

    /**
     * End a composition, if currently active.
     */
    void endComposition();
}
