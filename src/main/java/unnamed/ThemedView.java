package unnamed;

/**
 * A view drawn with a theme of its own.
 */
public interface ThemedView
{
    /**
     * The theme this view draws with, rather than a shared one.
     */
    ComponentTheme getTheme();
}
