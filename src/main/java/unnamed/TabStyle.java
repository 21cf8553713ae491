package unnamed;

/**
 * How a tab pane is drawn: the fill of the selected tab and of the others.
 */
public interface TabStyle
{
    /**
     * TabPane adopts a style as its theme only when it is a TabTheme.
     */
    ThemeColor getSelectedFill();

    ThemeColor getFill();
}
