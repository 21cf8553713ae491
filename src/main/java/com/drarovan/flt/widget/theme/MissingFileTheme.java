/*
 * Theme for a button that shows whether a file is missing, external or found. Static helpers add
 * the state colours, a "Find missing file" SVG button and a "Media Manager" colour scheme derived
 * from "Dark". create runs initStyle, which stores the context and looks up "Media Manager", "Find
 * missing file", the "Rounded flat" shape and the "Default" button style by name, then calls
 * finishInit. The two look factories reuse the stored context.
 */
package com.drarovan.flt.widget.theme;

import unnamed.ColorScheme;
import unnamed.Container2;
import unnamed.IMissingFileTheme;
import unnamed.PushButtonStyle;
import unnamed.ThemeGuard;
import unnamed.TrackBank;
import unnamed.TreeStyle2;

public class MissingFileTheme extends ButtonThemeBase implements IMissingFileTheme
{
    /** theme context */
    private Theme context;

    /** default constructor */
    protected MissingFileTheme()
    {
        super();
    }

    /** creates and initialises the style */
    public static MissingFileTheme create(final Theme context)
    {
        final MissingFileTheme theme = new MissingFileTheme();
        theme.initStyle(context);
        theme.finishInit();

        assert ThemeGuard.isMissingFileTheme(theme.getTypeId());

        return theme;
    }

    public static void defineColors(final Theme engine, final TrackBank trackBank)
    {
        trackBank.addRgbColor("Missing file icon", 255, 0, 0);
        trackBank.addRgbColor("Missing file text", 0x59, 0x59, 0x59);
        trackBank.addRgbColor("External file icon", 214, 178, 0);
        trackBank.addRgbColor("External file text", 214, 178, 0);
        // Added through the RGBA variant with all four components zero, unlike the other entries.
        trackBank.addRgbaColor("Found file icon", 0, 0, 0, 0);
        trackBank.addRgbColor("Found file text", 214, 178, 0);
    }

    /** Puts the theme into the style field of the element that owns it and defines its colours there. */
    public void defineColors(final unnamed.ChangeContext field, final com.drarovan.ramona.core.AbstractNode owner)
    {
        setOwner(field, owner);
    }

    public static void defineFindAction(Theme engine, PushButtonStyle buttonStyle)
    {
        buttonStyle.add(PushButtonStyle.createSvgButton(engine, "Find missing file", "find_file.svg"));
    }

    public static void defineDarkStyle(Theme engine, TreeStyle2 treeStyle)
    {
        // The "Dark" entry is copied, renamed and marked not built-in before being added, giving a
        // separate entry named "Media Manager".
        final ColorScheme mediaManagerStyle = treeStyle.findElement("Dark").copy();
        mediaManagerStyle.setName("Media Manager");
        mediaManagerStyle.setBuiltIn(false);
        treeStyle.add(mediaManagerStyle);
    }

    protected final void initStyle(final Theme context)
    {
        this.context = context;

        // This lookup uses the name that defineDarkStyle gives its copied scheme, and the next one
        // the name defineFindAction gives its button.
        final ColorScheme dark = context.getColorSchemes().get("Media Manager");
        final Container2 defaultButton = context.getButtonStyles().get("Find missing file");

        initElements(dark, context.getShapes().get("Rounded flat"), defaultButton, context.getButtonStyles().get("Default"));
    }

    @Override
    protected ButtonLook createDefaultLook()
    {
        // Both looks use the context saved by initStyle; the flag is false here and true for the
        // alternate look.
        return ButtonLook.create(context, false);
    }

    @Override
    protected ButtonLook createAlternateLook()
    {
        return ButtonLook.create(context, true);
    }
}
