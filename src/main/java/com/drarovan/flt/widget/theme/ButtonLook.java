package com.drarovan.flt.widget.theme;

/**
 * How a button of a theme part looks: the theme it takes its colours from, in its default or its
 * alternate form.
 */
public class ButtonLook
{
    public static ButtonLook create(final Theme theme, final boolean alternate)
    {
        // Only create checks the theme; the protected constructor lets subclasses pass any theme
        // unchecked.
        assert Preconditions.check(theme != null);
        return new ButtonLook(theme, alternate);
    }

    protected ButtonLook(final Theme theme, final boolean alternate)
    {
        this.theme = theme;
        this.alternate = alternate;
    }

    public Theme getTheme()
    {
        return theme;
    }

    public boolean isAlternate()
    {
        return alternate;
    }

    private final Theme theme;
    private final boolean alternate;
}
