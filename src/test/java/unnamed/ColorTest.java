package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Mixing and the hue, saturation and brightness conversion that the renderers use.
 */
class ColorTest
{
    @Test
    void blendMovesTowardsTheOtherColour ()
    {
        // A quarter of the way from black to white is 0.25 grey. 0.25 × 255 = 63.75 rounds to 0x40
        // per channel, with alpha fully opaque (FF).
        final Color grey = Color.BLACK.blend (Color.WHITE, 0.25f);
        assertTrue (grey.isEqualTo (new Color (0.25f, 0.25f, 0.25f)));
        assertEquals (0x404040FF, grey.toRgba ());
    }

    @Test
    void hsbRoundTripKeepsTheColour ()
    {
        final Color orange = new Color (1.0f, 0.5f, 0.2f, 0.8f);
        // Going through hue, saturation and brightness and back gives the same packed RGBA, alpha
        // 0.8 included.
        final Color back = Color.fromHsb (orange.getHue (), orange.getSaturation (),
            orange.getBrightness (), orange.getAlpha ());
        assertEquals (orange.toRgba (), back.toRgba ());
        assertEquals (0.6f, orange.withValue (0.6f).getBrightness (), 1e-6f);
    }
}
