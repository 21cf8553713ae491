package unnamed;

import com.drarovan.graphics.Font;

/**
 * Gives the font that a theme's font reference names, at the size a component draws it.
 */
public interface FontProvider
{
    /**
     * The component sets the size, so one reference may give different fonts.
     */
    Font getFont(Reference font, Component component);
}
