package unnamed;

import com.drarovan.ramona.core.AbstractNode;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The theme's colour palette: named colours, created on first use and the same object afterwards,
 * so that every skin painting with a name shares its colour.
 */
public class TrackBank extends AbstractNode
{
    public static TrackBank create()
    {
        final TrackBank trackBank = new TrackBank();
        // getColor only adds missing names, so running initColors again keeps existing colours.
        trackBank.initColors();
        return trackBank;
    }

    protected TrackBank()
    {
    }

    /** Adds the palette's base colours that are not there yet. */
    public void initColors()
    {
        // The number is the grey level used for red, green and blue, and it only applies if the
        // name is new.
        getColor("Text", 220);
        getColor("Text (secondary)", 160);
        getColor("Shadow", 0);
        getColor("Default", 60);
        getColor("Separator", 30);
        getColor("Dark", 40);
        getColor("Light", 200);
        getColor("Border", 90);
        getColor("Icon Border", 120);
        getColor("Drop", 255);
        getColor("Hover", 80);
        getColor("Pressed", 110);
        // Transparent goes through addRgbaColor, which overwrites an existing colour, so each call
        // resets it to alpha 0.
        addRgbaColor("Transparent", 0, 0, 0, 0);
    }

    /** The colour of the given name; a name not in the palette yet gets a neutral grey. */
    public ThemeColor getColor(final String name)
    {
        // A new name is stored with red, green and blue all at 128.
        return getColor(name, 128);
    }

    /** The colour of the given name; a name not in the palette yet gets the given grey level (0 to 255). */
    public ThemeColor getColor(final String name, final int grey)
    {
        // The range is checked only by assertion.
        assert Preconditions.check(grey >= 0 && grey <= 255);
        final ThemeColor color = colors.get(name);
        // An existing colour wins: the grey applies only on first use, so two callers passing
        // different greys for one name get whichever ran first.
        if (color != null)
        {
            return color;
        }
        return addRgbColor(name, grey, grey, grey);
    }

    public ThemeColor addRgbColor(final String name, final int red, final int green, final int blue)
    {
        return addRgbaColor(name, red, green, blue, 255);
    }

    /** Sets the colour of the given name, keeping the colour object that skins already paint with. */
    public ThemeColor addRgbaColor(final String name, final int red, final int green, final int blue, final int alpha)
    {
        // Channels are scaled into 0 to 1. Example: 255 gives 1.0 and 128 gives about 0.502.
        final Color value = new Color(red / 255.0, green / 255.0, blue / 255.0, alpha / 255.0);
        ThemeColor color = colors.get(name);
        if (color == null)
        {
            color = ThemeColor.create(name, value);
            colors.put(name, color);
        }
        else
        {
            // Updated in place, so every skin holding this object sees the new value.
            color.setBackground(value);
        }
        return color;
    }

    public ThemeColor getPrimaryFill()
    {
        // Names not added by initColors, like this one, are made on first call with grey 128.
        return getColor("Primary Fill");
    }

    public ThemeColor getForegroundFill()
    {
        return getColor("Foreground Fill");
    }

    public ThemeColor getDimmedFill()
    {
        return getColor("Dimmed Fill");
    }

    public ThemeColor getSelectedFill()
    {
        return getColor("Selected Fill");
    }

    public ThemeColor getOutlineColor()
    {
        return getColor("Outline");
    }

    public ThemeColor getSecondaryOutline()
    {
        return getColor("Secondary Outline");
    }

    public ThemeColor getTextColor()
    {
        return getColor("Text");
    }

    public ThemeColor getTextColor2()
    {
        return getColor("Text (secondary)");
    }

    public ThemeColor getShadowColor()
    {
        return getColor("Shadow");
    }

    public ThemeColor getDefaultColor()
    {
        return getColor("Default");
    }

    public ThemeColor getSeparatorColor()
    {
        return getColor("Separator");
    }

    public ThemeColor getDarkColor()
    {
        return getColor("Dark");
    }

    public ThemeColor getLightColor()
    {
        return getColor("Light");
    }

    public ThemeColor getBorderColor()
    {
        return getColor("Border");
    }

    public ThemeColor getIconBorderColor()
    {
        return getColor("Icon Border");
    }

    public ThemeColor getDropColor()
    {
        return getColor("Drop");
    }

    public ThemeColor getHoverColor()
    {
        return getColor("Hover");
    }

    public ThemeColor getPressedColor()
    {
        return getColor("Pressed");
    }

    public ThemeColor getTransparent()
    {
        return getColor("Transparent");
    }

    /** Sets the colour of the target's name to the target's colour. */
    public ThemeColor add(final Target4 target)
    {
        // Same as addColor.
        return addColor(target);
    }

    public ThemeColor addColor(final Target4 target)
    {
        final Color value = target.getColor();
        // A missing name is first made with grey 128, which the next line overwrites.
        final ThemeColor color = getColor(target.getName());
        color.setBackground(value);
        return color;
    }

    public ThemeColor getIconColor()
    {
        // Unlike the getters above, these pass their own first grey, used only while the name is
        // still missing.
        return getColor("Icon", 170);
    }

    public ThemeColor getMouseOverColor()
    {
        return getColor("Mouse over", 90);
    }

    public ThemeColor getPressedTextColor()
    {
        return getColor("Pressed text", 255);
    }

    public ThemeColor getAccentColor()
    {
        return getColor("Accent");
    }

    public ThemeColor getLimitationsColor()
    {
        return getColor("Limitations");
    }

    public ThemeColor getLimitations8Color()
    {
        return getColor("Limitations 8 Track");
    }

    public ThemeColor getLimitations16Color()
    {
        return getColor("Limitations 16 Track");
    }

    public ThemeColor getEssentialsColor()
    {
        return getColor("Limitations Essentials");
    }

    public ThemeColor getProducerColor()
    {
        return getColor("Limitations Producer");
    }

    public ThemeColor getHardwareDisplayColor()
    {
        return getColor("Hardware display");
    }

    public ThemeColor getEnvelopeSource()
    {
        return getColor("Envelope source", 90);
    }

    public ThemeColor getEnvelopeTarget()
    {
        return getColor("Envelope target", 200);
    }

    public ThemeColor getFollowerSource()
    {
        return getColor("Follower source", 90);
    }

    public ThemeColor getFollowerTarget()
    {
        return getColor("Follower target", 200);
    }

    public ThemeColor getFollowerFallback()
    {
        return getColor("Follower fallback");
    }

    /** The colour a modulated value's shape is drawn with. */
    public ThemeColor getShape()
    {
        return getColor("Shape", 180);
    }

    /** The colour the widgets draw their names in. */
    public ThemeColor getColorScheme()
    {
        return getColor("Color scheme", 200);
    }

    /** The palette's colours, in the order they were added. */
    public java.util.List<ThemeColor> getTracks()
    {
        // A copy in insertion order; changing it does not change the palette.
        return new java.util.ArrayList<>(colors.values());
    }

    /** The colour that marks a selection. */
    public ThemeColor getSelection()
    {
        // The same colour object as getSelectedFill.
        return getSelectedFill();
    }

    /**
     * Insertion-ordered, so getTracks lists colours in first-added order. Names are matched
     * exactly as given.
     */
    private final Map<String, ThemeColor> colors = new LinkedHashMap<>();
}
