package com.drarovan.flt.widget.core.timeline.renderer;

/**
 * The shapes of the start marker that the item renderers draw in front of a note's label.
 */
public enum MarkerKind {
    /**
     * Declaration order sets ordinal() and compareTo, so reordering changes both.
     */
    ALWAYS,
    FIRST,
    NOT_FIRST,
    PREV,
    NOT_PREV,
    PREV_KEY,
    NOT_PREV_KEY,
    PREV_CHANNEL,
    NOT_PREV_CHANNEL,
    FILL,
    NOT_FILL
}
