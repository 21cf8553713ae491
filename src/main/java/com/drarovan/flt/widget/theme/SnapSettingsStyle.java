package com.drarovan.flt.widget.theme;

/**
 * The concrete theme binding, created by its descriptor {@link BindingMode}.
 */
public class SnapSettingsStyle extends ThemeBinding
{
    /**
     * Has no state of its own. Everything comes from ThemeBinding.
     */
    public SnapSettingsStyle()
    {
    }
}
