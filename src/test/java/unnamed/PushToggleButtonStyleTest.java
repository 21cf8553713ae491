package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class PushToggleButtonStyleTest
{
    /** The theme as the styles read it: a palette and the default and hover inputs. */
    private static final class Theme implements ButtonDefinition
    {
        Theme()
        {
            layout = Input.create(this);
            layout.setGain(Insets.create("Button", 2, 4, 2, 4));
            hover = Input.create(this);
        }

        @Override
        public TrackBank getTrackBank()
        {
            return palette;
        }

        @Override
        public Input getLayout()
        {
            return layout;
        }

        @Override
        public Input getHoverOutline()
        {
            return hover;
        }

        @Override
        public Input getHoverInsets()
        {
            return hover;
        }

        private final TrackBank palette = TrackBank.create();
        private final Input layout;
        private final Input hover;
    }

    @Test
    void pressedSkinIsPaintedFromThePalette()
    {
        final Theme theme = new Theme();
        final PushToggleButtonStyle style = PushToggleButtonStyle.create("View", theme);

        final Input pressed = style.getSelectedStyle().getFirstInput();
        assertSame(theme.getTrackBank().getShadowColor(), pressed.getTargetRef());
        assertSame(theme.getTrackBank().getTextColor(), pressed.getBackground());
        assertEquals(0.05, pressed.getScale());
        // Both skins take the theme's insets once their inputs exist.
        assertSame(theme.getLayout().getGain(), style.getNormalStyle().getFirstInput().getInsets());

        style.setInsets(1, 2, 3, 4);
        assertEquals(3, style.getNormalStyle().getBottom());
        assertEquals(4, style.getSelectedStyle().getLeft());
    }

    @Test
    void mouseOverFallsBackToTheNormalInput()
    {
        final ButtonSkin skin = ButtonSkin.create("Button", new Theme());
        assertSame(skin.stateFor(ButtonState.NORMAL), skin.stateFor(ButtonState.MOUSEOVER));
        assertSame(skin.getThirdInput(), skin.stateFor(ButtonState.PRESSED));
    }
}
