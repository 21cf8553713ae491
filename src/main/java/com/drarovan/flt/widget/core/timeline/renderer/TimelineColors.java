package com.drarovan.flt.widget.core.timeline.renderer;

import unnamed.Color;
import unnamed.ColorSettings;

/**
 * The colours the item renderers paint notes and markers in, from the lane colour and the colour
 * settings.
 */
final class TimelineColors {

    private TimelineColors() {
    }

    /**
     * The colour of a note: the pitch class picks the hue around the lane colour's hue, the voice
     * darkens it a little per voice, and the settings give saturation and brightness.
     */
    static Color pitchClassPalette(final Color laneColor, final int key, final int voice, final double pitch, final float alpha,
        final ColorSettings settings) {
        // The second modulo keeps negative sums within 0 to 12: pitch -1 with key 0 gives 11.
        final double pitchClass = ((pitch + key) % 12.0 + 12.0) % 12.0;
        // The pitch class adds twelfths of the wheel, then wraps: hue 0.9 plus 6/12 gives 0.4.
        final float hue = (float) ((laneColor.getHue() + pitchClass / 12.0) % 1.0);
        // Each voice is 0.05 darker, negative voices count as 0, and brightness stops at 0.
        final float brightness = Math.max(0.0f, settings.getBrightness() - 0.05f * Math.max(0, voice));
        return Color.fromHsb(hue, settings.getSaturation(), brightness, alpha);
    }

    /**
     * The colour of a value marker: the lane colour where the mode is 0, otherwise the colour index
     * picks one of 12 hues; higher values are brighter.
     */
    static Color itemColor(final Color laneColor, final int colorIndex, final int colorMode, final double value, final float alpha,
        final ColorSettings settings) {
        // floorMod maps negative indices onto 0 to 11: -1 gives 11.
        final float hue = colorMode == 0 ? laneColor.getHue() : (Math.floorMod(colorIndex, 12)) / 12.0f;
        // The value is clamped to 0..1, so brightness runs from 60% to 100% of the setting; 0.5
        // gives 80%.
        final float brightness = (float) (settings.getBrightness() * (0.6 + 0.4 * Math.max(0.0, Math.min(1.0, value))));
        return Color.fromHsb(hue, settings.getSaturation(), brightness, alpha);
    }

    /** A hovered item is drawn lighter. */
    static Color hoverColor(final Color color, final boolean hovered) {
        return hovered ? color.blend(Color.WHITE, 0.3f) : color;
    }
}
