package com.drarovan.flt.widget.theme;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.ColorScheme;
import unnamed.Container2;
import unnamed.ThemeGuard;
import unnamed.WidgetShape;

/**
 * A theme part that draws buttons: a colour scheme, a shape, the button and the default button it
 * uses, and a default and an alternate look that the subclass creates when the part is finished.
 */
public abstract class ButtonThemeBase extends AbstractNode
{
    protected ButtonThemeBase()
    {
    }

    /** Sets the elements the looks are made from. */
    protected void initElements(final ColorScheme colorScheme, final WidgetShape shape, final Container2 button,
        final Container2 defaultButton)
    {
        // Each element is checked only when assertions are enabled.
        assert Preconditions.check(colorScheme != null);
        assert Preconditions.check(shape != null);
        assert Preconditions.check(button != null);
        assert Preconditions.check(defaultButton != null);
        this.colorScheme = colorScheme;
        this.shape = shape;
        this.button = button;
        this.defaultButton = defaultButton;
    }

    /** Ends the definition: creates the default and the alternate look. */
    protected void finishInit()
    {
        // finishInit runs once per part, and only after initElements has set the elements.
        assert Preconditions.check(defaultLook == null);
        assert Preconditions.check(colorScheme != null);
        // The default look is created first, so createAlternateLook can already read
        // getDefaultLook.
        defaultLook = createDefaultLook();
        alternateLook = createAlternateLook();
    }

    protected abstract ButtonLook createDefaultLook();

    protected abstract ButtonLook createAlternateLook();

    /** The id of this kind of theme part, as the theme guard knows it. */
    public int getTypeId()
    {
        // Uses the runtime class, so each subclass has its own id.
        return ThemeGuard.typeIdOf(getClass());
    }

    public ColorScheme getColorScheme()
    {
        return colorScheme;
    }

    public WidgetShape getShape()
    {
        return shape;
    }

    public Container2 getButton()
    {
        return button;
    }

    public Container2 getDefaultButton()
    {
        return defaultButton;
    }

    /**
     * Null until finishInit has run.
     */
    public ButtonLook getDefaultLook()
    {
        return defaultLook;
    }

    public ButtonLook getAlternateLook()
    {
        return alternateLook;
    }

    private ColorScheme colorScheme;
    private WidgetShape shape;
    private Container2 button;
    private Container2 defaultButton;
    private ButtonLook defaultLook;
    private ButtonLook alternateLook;
}
