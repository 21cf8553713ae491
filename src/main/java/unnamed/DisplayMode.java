package unnamed;

/**
 * How a button or control shows itself: with icons, text or both.
 */
public enum DisplayMode
{
    /**
     * Code relying on ordinal() depends on this order; append new constants last.
     */
    ICONS_AND_TEXT, ICONS_ONLY, TEXT_ONLY, TEXT, DISPLAY
}
