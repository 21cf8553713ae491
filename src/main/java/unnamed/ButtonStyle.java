package unnamed;

import com.drarovan.flt.app.Application;

/**
 * The look of a button: one of the theme's named button skins.
 */
public interface ButtonStyle
{
    /** The theme's default button look. */
    static ButtonStyle create()
    {
        // The cast fails with ClassCastException when the theme's "Default" entry is not a
        // ButtonStyle.
        return (ButtonStyle) Application.getInstance().getTheme().getButtonStyles().get("Default");
    }
}
