package unnamed;

import com.drarovan.flt.app.Application;
import com.drarovan.flt.widget.theme.ThemeContext;

/**
 * The styles an inspector page takes from the program's theme: its named button styles and its
 * tab style.
 */
public class InspectorStyles
{
    /** The styles of the program's theme. */
    public static InspectorStyles ofTheme()
    {
        // Reads the application's theme on every call and returns a new object, so each call sees
        // the current theme.
        final ThemeContext theme = Application.getInstance().getTheme();
        return new InspectorStyles(theme.getButtonStyles(), theme.getTabTheme());
    }

    public InspectorStyles(final PushButtonStyle buttons, final TabTheme tabs)
    {
        // Both styles are stored as given, null included.
        this.buttons = buttons;
        this.tabs = tabs;
    }

    /** The button styles, by name. */
    public PushButtonStyle buttons()
    {
        return buttons;
    }

    public TabTheme tabs()
    {
        return tabs;
    }

    private final PushButtonStyle buttons;
    private final TabTheme tabs;
}
