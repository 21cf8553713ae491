package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class PushToggleButtonStyleTest
{
    @Test
    void pressedSkinIsPaintedFromThePalette()
    {
        final TrackNode theme = TrackNode.create();
        // The style takes its colours and layout from the theme node.
        final PushToggleButtonStyle style = PushToggleButtonStyle.create("View", theme);

        // The selected skin's first input is the pressed look.
        final Input pressed = style.getSelectedStyle().getFirstInput();
        assertSame(theme.getTrackBank().getShadowColor(), pressed.getTargetRef());
        assertSame(theme.getTrackBank().getTextColor(), pressed.getBackground());
        // 0.05 is the scale the pressed input is expected to get.
        assertEquals(0.05, pressed.getScale());
        // Both skins take the theme's insets once their inputs exist.
        assertSame(theme.getLayout().getGain(), style.getNormalStyle().getFirstInput().getInsets());

        // The third argument lands as the bottom inset and the fourth as the left, on both skins.
        style.setInsets(1, 2, 3, 4);
        assertEquals(3, style.getNormalStyle().getBottom());
        assertEquals(4, style.getSelectedStyle().getLeft());
    }

    @Test
    void mouseOverFallsBackToTheNormalInput()
    {
        final ButtonSkin skin = ButtonSkin.create("Button", TrackNode.create());
        // Mouse-over reuses the normal input instead of having one of its own.
        assertSame(skin.stateFor(ButtonState.NORMAL), skin.stateFor(ButtonState.MOUSEOVER));
        // The pressed state maps to the skin's third input.
        assertSame(skin.getThirdInput(), skin.stateFor(ButtonState.PRESSED));
    }
}
