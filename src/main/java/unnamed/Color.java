package unnamed;

/**
 * An immutable RGBA colour with components from 0 to 1; hue, saturation and brightness are
 * fractions from 0 to 1 as well.
 */
public class Color implements ColorSource
{
    /** The unset colour that model fields start with. */
    public static final Color DEFAULT = new Color (0.0f, 0.0f, 0.0f, 0.0f);

    /**
     * Same components as DEFAULT, so isDefault is true for TRANSPARENT and for any colour whose
     * components are all 0.
     */
    public static final Color TRANSPARENT = new Color (0.0f, 0.0f, 0.0f, 0.0f);

    public static final Color BLACK = new Color (0.0f, 0.0f, 0.0f);

    public static final Color WHITE = new Color (1.0f, 1.0f, 1.0f);

    /**
     * The same instance as BLACK.
     */
    public static final Color SHADOW = BLACK;

    public static final Color HIGHLIGHT = WHITE;

    public static final Color NEUTRAL = new Color (0.5f, 0.5f, 0.5f);

    public static final Color CURSOR = new Color (1.0f, 0.55f, 0.0f);

    public Color (float red, float green, float blue)
    {
        this (red, green, blue, 1.0f);
    }

    public Color (double red, double green, double blue)
    {
        this ((float)red, (float)green, (float)blue, 1.0f);
    }

    /**
     * Components are stored as given, not clamped; only fromHsb's saturation and brightness and
     * toRgba clamp.
     */
    public Color (float red, float green, float blue, float alpha)
    {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public Color (double red, double green, double blue, double alpha)
    {
        this ((float) red, (float) green, (float) blue, (float) alpha);
    }

    public static Color fromHsb (float hue, float saturation, float brightness)
    {
        return fromHsb (hue, saturation, brightness, 1.0f);
    }

    public static Color fromHsb (float hue, float saturation, float brightness, float alpha)
    {
        // The hue wraps into 0 to 1 first, so 1.25 and -0.75 both act as 0.25; times 6 it gives
        // the sector 0 to 5 and the fraction f within it.
        final float h = (hue - (float)Math.floor (hue)) * 6.0f;
        final int sector = (int)h;
        final float f = h - sector;
        final float v = clamp (brightness);
        final float s = clamp (saturation);
        final float p = v * (1.0f - s);
        final float q = v * (1.0f - s * f);
        final float t = v * (1.0f - s * (1.0f - f));

        // Hue 0.5, saturation 1, brightness 1: h is 3, sector 3, f is 0, giving (0, 1, 1).
        switch (sector)
        {
            case 0: return new Color (v, t, p, alpha);
            case 1: return new Color (q, v, p, alpha);
            case 2: return new Color (p, v, t, alpha);
            case 3: return new Color (p, q, v, alpha);
            case 4: return new Color (t, p, v, alpha);
            // Sector 5 and any sector past it.
            default: return new Color (v, p, q, alpha);
        }
    }

    public float getRed ()
    {
        return red;
    }

    public float getGreen ()
    {
        return green;
    }

    public float getBlue ()
    {
        return blue;
    }

    public float getAlpha ()
    {
        return alpha;
    }

    public float getHue ()
    {
        final float max = Math.max (red, Math.max (green, blue));
        final float delta = max - Math.min (red, Math.min (green, blue));
        // Greys have no hue and give 0.
        if (delta <= 0.0f)
            return 0.0f;

        float hue;
        if (max == red)
            hue = (green - blue) / delta;
        else if (max == green)
            hue = 2.0f + (blue - red) / delta;
        else
            hue = 4.0f + (red - green) / delta;
        hue /= 6.0f;
        // Negative results wrap into 0 to 1: magenta (1, 0, 1) gives -1/6 + 1 = 5/6.
        return hue < 0.0f ? hue + 1.0f : hue;
    }

    public float getSaturation ()
    {
        final float max = Math.max (red, Math.max (green, blue));
        // Black gives 0 rather than dividing by zero.
        return max <= 0.0f ? 0.0f : (max - Math.min (red, Math.min (green, blue))) / max;
    }

    public float getBrightness ()
    {
        return Math.max (red, Math.max (green, blue));
    }

    /** This colour moved by amount (0 to 1) towards other, alpha included. */
    public Color blend (Color other, float amount)
    {
        // The amount is not clamped: 0 gives this colour, 1 gives other, and values outside 0 to 1
        // extrapolate.
        return new Color (red + (other.red - red) * amount, green + (other.green - green) * amount,
            blue + (other.blue - blue) * amount, alpha + (other.alpha - alpha) * amount);
    }

    public Color mix (Color other, float amount)
    {
        return blend (other, amount);
    }

    /** This colour half way towards other. */
    public Color blend (Color other)
    {
        return blend (other, 0.5f);
    }

    public Color withAlpha (float newAlpha)
    {
        return new Color (red, green, blue, newAlpha);
    }

    /** Scales the alpha by factor. */
    public Color fade (float factor)
    {
        // Alpha 0.8 faded by 0.5 gives 0.4.
        return withAlpha (alpha * factor);
    }

    /** The same hue and saturation with the brightness given. */
    public Color withValue (float brightness)
    {
        // Brightness is clamped to 0 to 1 by fromHsb; alpha is kept.
        return fromHsb (getHue (), getSaturation (), brightness, alpha);
    }

    /** Shifts hue, saturation and brightness by the amounts given; saturation and brightness are clamped. */
    public Color tint (float hueShift, float saturationShift, float brightnessShift)
    {
        // The hue shift wraps in fromHsb, so 0.9 shifted by 0.2 gives 0.1.
        return fromHsb (getHue () + hueShift, getSaturation () + saturationShift,
            getBrightness () + brightnessShift, alpha);
    }

    public Color adjust (float hueShift, float saturationShift, float brightnessShift)
    {
        return tint (hueShift, saturationShift, brightnessShift);
    }

    public boolean isDefault ()
    {
        return isEqualTo (DEFAULT);
    }

    public boolean isEqualTo (Color other)
    {
        // Exact float comparison with no tolerance.
        return other != null && red == other.red && green == other.green && blue == other.blue
            && alpha == other.alpha;
    }

    public boolean equalTo (Color other)
    {
        return isEqualTo (other);
    }

    public boolean isSameAs (Color other)
    {
        return isEqualTo (other);
    }

    public boolean sameAs (Color other)
    {
        return isEqualTo (other);
    }

    public boolean matches (Color other)
    {
        return isEqualTo (other);
    }

    /** Packs the clamped components into one int, red in the top byte and alpha in the lowest. */
    public int toRgba ()
    {
        // WHITE packs to 0xFFFFFFFF, which is -1 as an int; CURSOR's green of 0.55 becomes 140.
        return toByte (red) << 24 | toByte (green) << 16 | toByte (blue) << 8 | toByte (alpha);
    }

    @Override
    public boolean equals (Object other)
    {
        return other instanceof Color && isEqualTo ((Color)other);
    }

    @Override
    public int hashCode ()
    {
        // Equal colours pack to equal values, so this agrees with equals; different colours can
        // share a hash after rounding.
        return toRgba ();
    }

    @Override
    public String toString ()
    {
        return "Color(" + red + ", " + green + ", " + blue + ", " + alpha + ")";
    }

    private static float clamp (float value)
    {
        return Math.max (0.0f, Math.min (1.0f, value));
    }

    private static int toByte (float value)
    {
        // Rounds to the nearest step: 0.5 gives 128.
        return Math.round (clamp (value) * 255.0f);
    }

    /** A colour is a source that always gives itself. */
    @Override
    public Color getValue ()
    {
        return this;
    }

    /** A colour never changes, so the listener is never called and need not be kept. */
    @Override
    public void addValueListener (final ValueListener listener)
    {
    }

    @Override
    public void removeValueListener (final ValueListener listener)
    {
    }

    private final float red;
    private final float green;
    private final float blue;
    private final float alpha;
}
