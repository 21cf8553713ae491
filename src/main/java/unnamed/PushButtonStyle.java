/*
 * Builds the named catalogue of push-button styles from a ButtonDefinition. create makes an empty
 * style, populate adds one Container2 per named variant, and then finish runs. Most variants start
 * from Container2.create or from the shared createTextButton and createSvgButton helpers. They
 * then override colours, gains, insets, edges and indices taken from the definition's track bank,
 * font set and device chain. Variants are read back by name through getElement, get or
 * findElement.
 */
package unnamed;

import java.util.List;

public class PushButtonStyle extends AbstractPushButtonStyle implements ButtonStyleLike {
    /**
     * populate must fill the style before finish runs; the validity check only executes when Java
     * assertions are enabled.
     */
    public static PushButtonStyle create(ButtonDefinition buttonDefinition) {
        PushButtonStyle container = new PushButtonStyle();
        container.populate(buttonDefinition);
        container.finish();
        assert Assert.isValid(container.getState());
        return container;
    }

    protected PushButtonStyle() {
        super();
    }

    /**
     * Goes through super.findElement so the findElement override at the end of the class, which
     * calls here, does not recurse.
     */
    public Container2 getElement(final String name) {return (Container2) super.findElement(name);}

    /** The button style with the given name, or null. */
    public Container2 get(final String name) {return getElement(name);}

    /**
     * initStyle and initDefaults run before any element is added, and the variants are then added
     * in a fixed sequence. The first variant is a plain "Default" container with nothing
     * overridden. These names are the keys later passed to getElement, for example "Spacious" for
     * getSpacious.
     */
    protected final void populate(ButtonDefinition buttonDefinition) {
        super.initStyle();

        initDefaults();

        addElement(Container2.create("Default", buttonDefinition));
        addElement(createOkCloseButton(buttonDefinition));
        addElement(createSpaciousButton(buttonDefinition));
        addElement(createStrokelessButton(buttonDefinition));
        addElement(createActionButton(buttonDefinition));
        addElement(createNotificationButton(buttonDefinition));
        addElement(createButtonInTree(buttonDefinition));
        addElement(createIconButton(buttonDefinition));
        addElement(createHoverIconButton(buttonDefinition));
        addElement(createBrighterHoverIconButton(buttonDefinition));
        addElement(createWin32CloseButton(buttonDefinition));
        addElement(createLargeIconButton(buttonDefinition));
        addElement(createMiniIconButton(buttonDefinition));
        addElement(createScrollButton(buttonDefinition));
        addElement(createCloseButton(buttonDefinition));
        addElement(createCloseButtonOnWhite(buttonDefinition));
        addElement(createRefreshButton(buttonDefinition));
        addElement(createToolbarButton(buttonDefinition));
        addElement(createLimitationsDemoButton(buttonDefinition));
        addElement(createLimitations8TrackButton(buttonDefinition));
        addElement(createLimitations16TrackButton(buttonDefinition));
        addElement(createLimitationsEssentialsButton(buttonDefinition));
        addElement(createLimitationsProducerButton(buttonDefinition));
        addElement(createLimitationsExceededButton(buttonDefinition));
        addElement(createTransportButton(buttonDefinition));
        addElement(createInMenuButton(buttonDefinition));
        addElement(createAddButton(buttonDefinition));
        addElement(createHomeburgerMenuButton(buttonDefinition));
        // One bold-font builder serves both entries, so "Text link" and "Image link" differ only
        // in name.
        addElement(createBoldButton("Text link", buttonDefinition));
        addElement(createBoldButton("Image link", buttonDefinition));
        addElement(createHardwareDisplayButton(buttonDefinition));
        addElement(createAlertButton(buttonDefinition));
        // Reuses the link layout from createFontButton but with the "Alert Regular" font instead
        // of "Bold".
        addElement(createFontButton("Alert Text Link", buttonDefinition, "Alert Regular"));
    }

    /**
     * Only the first input changes: its target is the track bank's "OK Button background" colour,
     * and everything else keeps what Container2.create set.
     */
    private static Container2 createOkCloseButton(ButtonDefinition buttonDefinition) {
        Container2 button = Container2.create("OK/Close Button", buttonDefinition);
        button.getFirstInput().setTargetRef(buttonDefinition.getTrackBank().getColor("OK Button background"));
        return button;
    }

    /**
     * Fixes the font name passed to createFontButton to "Bold".
     */
    private BaseNode2 createBoldButton(String name, ButtonDefinition buttonDefinition) {
        return createFontButton(name, buttonDefinition, "Bold");
    }

    /**
     * Link-style button with the track bank's "On" colour as background, the requested font,
     * "Light Text" as the mouse-over background, a transparent outline and no insets. The second
     * input is set from the first input's parameter input, not from a new Input as in
     * createSvgButton.
     */
    private Container2 createFontButton(String name, ButtonDefinition buttonDefinition, String font) {
        Container2 button = Container2.create(name, buttonDefinition);
        TrackBank trackBank = buttonDefinition.getTrackBank();
        final Target4 targetColor = trackBank.getColor("On");
        final Reference fontRef = buttonDefinition.getFontSet().getFont(font);
        button.setBackground(targetColor);
        button.setTarget(fontRef);
        button.setSecondInputSetting(button.getFirstInput().getParameterInput());
        Target4 lightTextRef = trackBank.getColor("Light Text");
        button.stateFor(ButtonState.MOUSEOVER).setBackground(lightTextRef);
        // The cast chooses the Gain overload of setInsets for the null argument.
        button.setInsets((Gain) null);
        button.setOutline(trackBank.getTransparent());
        // This is the only builder in this class that also sets bottom and left; all four edges
        // become 0.
        button.setTop(0);
        button.setRight(0);
        button.setBottom(0);
        button.setLeft(0);
        button.setIndex(17);
        return button;
    }


    /**
     * Changes only the font target, which becomes the font set's default font.
     */
    private BaseNode2 createTransportButton(ButtonDefinition buttonDefinition) {
        Container2 container = Container2.create("Transport toolbar action", buttonDefinition);
        container.setTarget(buttonDefinition.getFontSet().getDefaultFont());
        return container;
    }

    /**
     * This literal must match the name used in createSpaciousButton for the lookup to find that
     * variant.
     */
    public Container2 getSpacious() {
        return getElement("Spacious");
    }

    private BaseNode2 createSpaciousButton(ButtonDefinition buttonDefinition) {
        Container2 container = Container2.create("Spacious", buttonDefinition);
        container.setIndex(21);
        container.setTop(10);
        container.setRight(10);
        return container;
    }

    /**
     * Each run also registers a new "Notification Button Background" colour, built from (0, 0, 0,
     * 0.5), in the definition's track bank, and points the first input at that same object. The
     * third input takes the track bank's text colour, and opacity is set to 0.0.
     */
    private BaseNode2 createNotificationButton(ButtonDefinition buttonDefinition) {
        Container2 container = Container2.create("Notification", buttonDefinition);
        container.setIndex(25);
        container.setTop(10);
        container.setRight(10);
        container.setOpacity(0.0);
        final Target4 backgroundTarget = Target4.create("Notification Button Background", new Color(0.0F, 0.0F, 0.0F, 0.5F));
        buttonDefinition.getTrackBank().addColor(backgroundTarget);
        container.getFirstInput().setTargetRef(backgroundTarget);
        container.getThirdInput().setTargetRef(buttonDefinition.getTrackBank().getTextColor());
        return container;
    }
    
    /**
     * The first and third inputs both receive the Gain looked up as "Strokeless button", each with
     * scale 0.04.
     */
    private BaseNode2 createStrokelessButton(ButtonDefinition buttonDefinition) {
        Container2 container = Container2.create("Strokeless", buttonDefinition);
        container.setIndex(21);
        final Gain gain = buttonDefinition.getDeviceChain().getGain("Strokeless button");
        container.getFirstInput().setGain(gain);
        container.getFirstInput().setScale(0.04);
        container.getThirdInput().setGain(gain);
        container.getThirdInput().setScale(0.04);
        return container;
    }

    /**
     * Same recipe as createStrokelessButton but with the device chain's "Action button" gain.
     */
    private BaseNode2 createActionButton(ButtonDefinition buttonDefinition) {
        Container2 container = Container2.create("Action button (circular)", buttonDefinition);
        container.setIndex(21);
        final Gain gain = buttonDefinition.getDeviceChain().getGain("Action button");
        container.getFirstInput().setGain(gain);
        container.getFirstInput().setScale(0.04);
        container.getThirdInput().setGain(gain);
        container.getThirdInput().setScale(0.04);
        return container;
    }

    /**
     * 17 - 2 gives index 15. The outline is "Button in tree background", and both inputs reuse the
     * "Strokeless button" gain without the 0.04 scale that createStrokelessButton sets.
     */
    private BaseNode2 createButtonInTree(ButtonDefinition buttonDefinition) {
        Container2 container = Container2.create("Button in tree", buttonDefinition);
        container.setIndex(17 - 2);
        container.setOutline(buttonDefinition.getTrackBank().getColor("Button in tree background"));
        final Gain gain = buttonDefinition.getDeviceChain().getGain("Strokeless button");
        container.getFirstInput().setGain(gain);
        container.getThirdInput().setGain(gain);
        return container;
    }

    /**
     * An icon button is createTextButton with an empty label and nothing else changed.
     */
    private Container2 createIconButton(ButtonDefinition buttonDefinition) {
        return createTextButton("Icon button", "", buttonDefinition);
    }

    /**
     * Foregrounds are the icon colour on the first input, the pressed colour on the second and the
     * hover colour on the third. setSecondInputSetting runs before getSecondInput is used, so the
     * foreground goes onto the input just derived from the first.
     */
    private Container2 createHoverIconButton(ButtonDefinition buttonDefinition) {
        Container2 container = createTextButton("Hover Icon button", "", buttonDefinition);
        container.getFirstInput().setForegroundRef(buttonDefinition.getTrackBank().getIconColor());
        container.setSecondInputSetting(container.getFirstInput().getParameterInput());
        container.getSecondInput().setForegroundRef(buttonDefinition.getTrackBank().getPressedColor());
        container.getThirdInput().setForegroundRef(buttonDefinition.getTrackBank().getHoverColor());
        return container;
    }

    /**
     * Like createHoverIconButton but brighter: the first input uses the hover colour, and both the
     * second and third inputs use the pressed colour.
     */
    private Container2 createBrighterHoverIconButton(ButtonDefinition buttonDefinition) {
        Container2 container = createTextButton("Hover Icon button (brighter)", "", buttonDefinition);
        container.getFirstInput().setForegroundRef(buttonDefinition.getTrackBank().getHoverColor());
        container.setSecondInputSetting(container.getFirstInput().getParameterInput());
        container.getSecondInput().setForegroundRef(buttonDefinition.getTrackBank().getPressedColor());
        container.getThirdInput().setForegroundRef(buttonDefinition.getTrackBank().getPressedColor());
        return container;
    }

    /**
     * Sets index 21 and a selected colour on each input: hover on the first, text on the second
     * with a mouse-over target, and pressed text on the third with a pressed target. The third
     * replaces the shadow colour that createTextButton set. Insets come from the device chain.
     */
    private Container2 createWin32CloseButton(ButtonDefinition buttonDefinition) {
        Container2 container = createTextButton("Win32 Window close button", "", buttonDefinition);
        container.setIndex(21);
        final TrackBank trackBank = buttonDefinition.getTrackBank();
        container.getFirstInput().setSelectedRef(trackBank.getHoverColor());
        container.setSecondInputSetting(container.getFirstInput().getParameterInput());
        container.getSecondInput().setTargetRef(trackBank.getMouseOverColor());
        container.getSecondInput().setSelectedRef(trackBank.getTextColor());
        container.getThirdInput().setTargetRef(trackBank.getPressedColor());
        container.getThirdInput().setSelectedRef(trackBank.getPressedTextColor());
        container.setInsets(buttonDefinition.getDeviceChain().getInsets());
        return container;
    }

    /**
     * 17 + 18 gives index 35.
     */
    private Container2 createLargeIconButton(ButtonDefinition buttonDefinition) {
        Container2 container = createTextButton("Large Icon button", "", buttonDefinition);
        container.setIndex(17 + 18);
        return container;
    }

    /**
     * Makes the outline and border transparent, uses the pressed colour for both label and
     * background, and sets top and right to 7. The derived second input gets the accent colour as
     * target and the shadow colour as both its selected and background colours.
     */
    private Container2 createHomeburgerMenuButton(ButtonDefinition buttonDefinition) {
        TrackBank trackBank = buttonDefinition.getTrackBank();
        Container2 container = createTextButton("Homeburger menu", "", buttonDefinition);
        container.setOutline(trackBank.getTransparent());
        container.setLabelColor(trackBank.getPressedColor());
        container.setBorder(trackBank.getTransparent());
        container.setBackground(trackBank.getPressedColor());
        container.setTop(7);
        container.setRight(7);
        container.setSecondInputSetting(container.getFirstInput().getParameterInput());
        container.getSecondInput().setTargetRef(trackBank.getAccentColor());
        container.getSecondInput().setSelectedRef(trackBank.getShadowColor());
        container.getSecondInput().setBackground(trackBank.getShadowColor());
        return container;
    }

    /**
     * Shared base for eight variants in this class. It sets the label and zeroes top and right.
     * The first and third inputs become transparent with scale 0.0 and no gain. The third input
     * gets the shadow colour as its selected colour, and the border becomes transparent. Callers
     * overwrite parts afterwards, so any change here reaches every variant built on it.
     */
    public static Container2 createTextButton(String name, String label, ButtonDefinition buttonDefinition) {
        TrackBank trackBank = buttonDefinition.getTrackBank();
        Container2 container = Container2.create(name, buttonDefinition);
        container.setLabel(label);
        container.setTop(0);
        container.setRight(0);
        container.getFirstInput().setTargetRef(trackBank.getTransparent());
        container.getFirstInput().setScale(0.0);
        container.getThirdInput().setTargetRef(trackBank.getTransparent());
        container.getThirdInput().setScale(0.0);
        container.getFirstInput().setGain((Gain) null);
        container.getThirdInput().setGain(null);
        container.getThirdInput().setSelectedRef(trackBank.getShadowColor());
        container.setBorder(trackBank.getTransparent());
        return container;
    }

    /**
     * Builds an icon button and then renames it, so "Icon button" is replaced by "Mini icon
     * button"; the index becomes 13.
     */
    private Container2 createMiniIconButton(ButtonDefinition buttonDefinition) {
        Container2 container = createIconButton(buttonDefinition);
        container.setName("Mini icon button");
        container.setIndex(13);
        return container;
    }

    /**
     * Removes the gain from the first and third inputs and makes them transparent, then derives
     * the second input from the first. After that, the first input gets the icon colour and the
     * second the pressed colour as selected colours.
     */
    private Container2 createScrollButton(ButtonDefinition buttonDefinition) {
        Container2 container = Container2.create("Scroll button", buttonDefinition);
        container.getFirstInput().setGain((Gain) null);
        container.getThirdInput().setGain((Gain) null);
        container.getFirstInput().setTargetRef(buttonDefinition.getTrackBank().getTransparent());
        container.getThirdInput().setTargetRef(buttonDefinition.getTrackBank().getTransparent());
        container.setSecondInputSetting(container.getFirstInput().getParameterInput());
        container.getFirstInput().setSelectedRef(buttonDefinition.getTrackBank().getIconColor());
        container.getSecondInput().setSelectedRef(buttonDefinition.getTrackBank().getPressedColor());
        return container;
    }

    /**
     * The close, refresh and add variants differ only in name and in the SVG file name stored as
     * label; the close-on-white variant also sets its label colour to the track bank's text
     * colour.
     */
    public static Container2 createCloseButton(ButtonDefinition buttonDefinition) {
        return createSvgButton(buttonDefinition, "Close button", "close.svg");
    }

    public static Container2 createCloseButtonOnWhite(ButtonDefinition buttonDefinition) {
        Container2 container = createSvgButton(buttonDefinition, "Close button on white", "close.svg");
        container.setLabelColor(buttonDefinition.getTrackBank().getTextColor());
        return container;
    }

    public static Container2 createRefreshButton(ButtonDefinition buttonDefinition) {
        return createSvgButton(buttonDefinition, "Refresh button", "refresh.svg");
    }

    public static Container2 createAddButton(ButtonDefinition buttonDefinition) {
        return createSvgButton(buttonDefinition, "Add button (small)", "add.svg");
    }

    /**
     * Unlike most builders, the second input is a new Input made from the definition rather than
     * the first input's parameter input. All three inputs get the device chain's "Circular" gain.
     * Their targets are transparent, "Close button mouse over background" and "Close button
     * pressed background" in turn.
     */
    public static Container2 createSvgButton(ButtonDefinition buttonDefinition, String name, String svgName) {
        final TrackBank trackBank = buttonDefinition.getTrackBank();
        final DeviceChain deviceChain = buttonDefinition.getDeviceChain();
        final Container2 container = Container2.create(name, buttonDefinition);
        container.getFirstInput().setTargetRef(trackBank.getTransparent());
        container.getFirstInput().setGain(deviceChain.getGain("Circular"));
        container.setSecondInputSetting(Input.create(buttonDefinition));
        container.getSecondInput().setGain(deviceChain.getGain("Circular"));
        container.getSecondInput().setTargetRef(trackBank.getColor("Close button mouse over background"));
        container.getThirdInput().setGain(deviceChain.getGain("Circular"));
        container.getThirdInput().setTargetRef(trackBank.getColor("Close button pressed background"));
        container.setLabel(svgName);
        return container;
    }

    /**
     * Plain container; only the name given to Container2.create distinguishes it.
     */
    private Container2 createToolbarButton(ButtonDefinition buttonDefinition) {
        return Container2.create("Toolbar button", buttonDefinition);
    }

    /**
     * The first input takes the track colour as background. The third takes a copy of it at alpha
     * 0.6, and the second a copy blended with (0.05, 0.05, 0.05). Used by the 8 Track, 16 Track,
     * Essentials, Producer and exceeded limitation buttons.
     */
    private Container2 createTintedButton(ButtonDefinition buttonDefinition, String name, final Target4 trackColor) {
        Color trackBackgroundColor = trackColor.getColor();
        Container2 button = Container2.create(name, buttonDefinition);
        button.getFirstInput().setBackground(trackColor);
        final Target4 mouseoverColor = trackColor.copy();
        mouseoverColor.setBackground(trackBackgroundColor.withAlpha(0.6f));
        button.getThirdInput().setBackground(mouseoverColor);
        final Target4 pressedTarget = trackColor.copy();
        pressedTarget.setBackground(trackBackgroundColor.blend(new Color(0.05, 0.05, 0.05)));
        button.setSecondInputSetting(button.getFirstInput().getParameterInput());
        button.getSecondInput().setBackground(pressedTarget);

        // Each of the three inputs gets its own newly created Gain named after the button, with
        // value 5.0, width 1.5 and a flat shape, so no gain object is shared between them.
        for (Input input : List.of(button.getFirstInput(), button.getThirdInput(), button.getSecondInput())) {
            // The input's current colour is switched to blended-on-background and becomes the
            // gain's colour reference, while the input's own target falls back to Target4.DEFAULT.
            final Target4 targetRef = input.getColor();
            targetRef.setBlendMode(BlendModes.BLENDED_ON_BACKGROUND);
            input.setTargetRef(Target4.DEFAULT);
            final Gain gain = Gain.create(name, 5.0);
            gain.setColorRef(targetRef);
            gain.setWidth(1.5);
            gain.setShape(ButtonShape.FLAT);
            input.setGain(gain);
        }

        return button;
    }

    /**
     * The first input uses a copy of the limitations colour at alpha 0.85 and the third a copy at
     * alpha 0.6, both blended on background. The second input uses the limitations colour itself.
     * The button also takes device-chain insets, opacity 0.08 and margins (0, 0, 1, 1).
     */
    private Container2 createLimitationsDemoButton(ButtonDefinition buttonDefinition) {
        final Target4 limitationsColor = buttonDefinition.getTrackBank().getLimitationsColor();
        Color color = limitationsColor.getColor();
        Target4 tertiaryBackground = limitationsColor.copy();
        tertiaryBackground.setBackground(color.withAlpha(0.85f));
        tertiaryBackground.setBlendMode(BlendModes.BLENDED_ON_BACKGROUND);
        Target4 mouseOverBackground = limitationsColor.copy();
        mouseOverBackground.setBackground(color.withAlpha(0.6f));
        mouseOverBackground.setBlendMode(BlendModes.BLENDED_ON_BACKGROUND);

        Container2 button = Container2.create("Limitations Demo button", buttonDefinition);
        button.getFirstInput().setTargetRef(tertiaryBackground);
        button.getThirdInput().setTargetRef(mouseOverBackground);
        button.getThirdInput().setForegroundRef(buttonDefinition.getTrackBank().getHoverColor());
        button.setSecondInputSetting(button.getFirstInput().getParameterInput());
        button.getSecondInput().setTargetRef(limitationsColor);
        button.setInsets(buttonDefinition.getDeviceChain().getInsets());
        button.setOpacity(0.08);
        button.setMargins(0, 0, 1, 1);
        return button;
    }

    private Container2 createLimitations8TrackButton(ButtonDefinition buttonDefinition) {
        return createTintedButton(buttonDefinition, "Limitations 8 Track button", buttonDefinition.getTrackBank().getLimitations8Color());
    }

    private Container2 createLimitations16TrackButton(ButtonDefinition buttonDefinition) {
        return createTintedButton(buttonDefinition, "Limitations 16 Track button", buttonDefinition.getTrackBank().getLimitations16Color());
    }

    private Container2 createLimitationsEssentialsButton(ButtonDefinition buttonDefinition) {
        return createTintedButton(buttonDefinition, "Limitations Essentials button", buttonDefinition.getTrackBank().getEssentialsColor());
    }

    private Container2 createLimitationsProducerButton(ButtonDefinition buttonDefinition) {
        return createTintedButton(buttonDefinition, "Limitations Producer button", buttonDefinition.getTrackBank().getProducerColor());
    }

    /**
     * Shares the limitations colour with the demo button but goes through createTintedButton, so
     * the two differ in recipe rather than colour.
     */
    private Container2 createLimitationsExceededButton(ButtonDefinition buttonDefinition) {
        return createTintedButton(buttonDefinition, "Limitations exceeded button", buttonDefinition.getTrackBank().getLimitationsColor());
    }

    /**
     * parameterInput is the same reference handed to setSecondInputSetting. The pressed target and
     * the text selected and background colours are set on it afterwards.
     */
    private Container2 createInMenuButton(ButtonDefinition buttonDefinition) {
        Container2 container = createTextButton("In-menu button", "", buttonDefinition);
        final Input input = container.getFirstInput();
        input.setGain(buttonDefinition.getDeviceChain().getInsets());
        final Input parameterInput = input.getParameterInput();
        container.setSecondInputSetting(parameterInput);
        parameterInput.setTargetRef(buttonDefinition.getTrackBank().getPressedColor());
        parameterInput.setSelectedRef(buttonDefinition.getTrackBank().getTextColor());
        parameterInput.setBackground(buttonDefinition.getTrackBank().getTextColor());
        return container;
    }

    /**
     * Index 21, top and right 10, opacity 0.0 and an outline in the hardware display colour; the
     * rest stays as Container2.create left it.
     */
    private BaseNode2 createHardwareDisplayButton(ButtonDefinition buttonDefinition) {
        Container2 container = Container2.create("Hardware Display Button", buttonDefinition);
        container.setIndex(21);
        container.setTop(10);
        container.setRight(10);
        container.setOpacity(0.0);
        container.setOutline(buttonDefinition.getTrackBank().getHardwareDisplayColor());
        return container;
    }

    /**
     * Uses the same "Alert Regular" font as the "Alert Text Link" entry, with top and right set to
     * 10.
     */
    private BaseNode2 createAlertButton(ButtonDefinition buttonDefinition) {
        Container2 container = Container2.create("Alert Button", buttonDefinition);
        final Reference alertFont = buttonDefinition.getFontSet().getFont("Alert Regular");
        container.setTarget(alertFont);
        container.setTop(10);
        container.setRight(10);
        return container;
    }

    /**
     * Routes generic name lookups to the typed getElement.
     */
    @Override
    public BaseNode2 findElement(String name) {
        return getElement(name);
    }
}
