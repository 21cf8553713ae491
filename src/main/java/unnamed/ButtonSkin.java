/*
 * Wraps up to three Input objects, held as firstInput, secondInput and thirdInput, as the look of
 * a button when normal, hovered and pressed, plus stored icon, corner radius and tint settings.
 * The static factory sets the name and definition, builds the skin, then applies the layout gain
 * as insets. Each style setter pushes one value onto every input, skipping secondInput when it is
 * null, so the inputs stay in step. Hover lookups fall back to the normal input when no second
 * input exists.
 */
package unnamed;

public class ButtonSkin
        extends SkinBase
        implements ModulatorRef, ButtonStyle {
    protected ButtonDefinition definition;

    public static ButtonSkin create(final String scope,
                                    final ButtonDefinition definition) {
        // Order matters: initialize stores the definition that createFirstInput and
        // createSecondInput read, so it comes before build, and setInsets comes after build
        // because it writes to firstInput and thirdInput without null checks.
        final ButtonSkin skin = new ButtonSkin();
        skin.initialize(scope, definition);
        skin.build();
        skin.setInsets(definition.getLayout().getGain());

        // Checked only when assertions are enabled; otherwise the skin is returned without this
        // check.
        assert Assert.isTrue(skin.isBuilt());
        return skin;
    }

    /**
     * Leaves definition null; an instance made here is usable only after initialize and build, the
     * sequence create follows.
     */
    protected ButtonSkin() {
    }

    protected void initialize(final String scope,
                              final ButtonDefinition definition) {
        super.setName(scope);

        this.definition = definition;
    }

    @Override
    protected Input createFirstInput() {
        return Input.create(this.definition);
    }

    @Override
    protected Input createSecondInput() {
        // The hover input starts from the same definition as the normal one, then takes the hover
        // outline and insets; either cast throws ClassCastException if the definition returns
        // another type.
        final Input second = Input.create(this.definition);
        second.setOutline((Paint) this.definition.getHoverOutline().getPaint());
        second.setInsets((Insets) this.definition.getHoverInsets().getInsets());
        return second;
    }

    /**
     * NORMAL gives the first input, MOUSEOVER the second or, when none was created, the first, and
     * anything else the third. For example, with no hover input, MOUSEOVER and NORMAL return the
     * same object. A null state also reaches the third input when assertions are off.
     */
    public Input stateFor(final ButtonState value) {
        if (value == ButtonState.NORMAL) {
            return (Input) this.firstInput;
        } else if (value == ButtonState.MOUSEOVER) {
            if (this.secondInput == null) {
                return (Input) this.firstInput;
            }
            return (Input) this.secondInput;
        } else {
            assert Assert.isTrue(value == ButtonState.PRESSED);
            return (Input) this.thirdInput;
        }
    }

    public void setLabel(final String value) {
        // The first and third inputs are assumed present here and in each setter below, while the
        // second is optional.
        this.firstInput.setLabel(value);
        if (this.secondInput != null) {
            this.secondInput.setLabel(value);
        }
        this.thirdInput.setLabel(value);
    }

    public void setForeground(final PaintSetting value) {
        // The PaintSetting is cast to Paint, so a setting of another type throws
        // ClassCastException.
        this.firstInput.setForeground((Paint) value);
        if (this.secondInput != null) {
            this.secondInput.setForeground((Paint) value);
        }
        this.thirdInput.setForeground((Paint) value);
    }

    public void setBackground(final PaintSetting value) {
        this.firstInput.setBackground((Paint) value);
        if (this.secondInput != null) {
            this.secondInput.setBackground((Paint) value);
        }
        this.thirdInput.setBackground((Paint) value);
    }

    public void setBorder(final PaintSetting value) {
        this.firstInput.setBorder((Paint) value);
        if (this.secondInput != null) {
            this.secondInput.setBorder((Paint) value);
        }
        this.thirdInput.setBorder((Paint) value);
    }

    public void setShadow(final PaintSetting value) {
        this.firstInput.setShadow((Paint) value);
        if (this.secondInput != null) {
            this.secondInput.setShadow((Paint) value);
        }
        this.thirdInput.setShadow((Paint) value);
    }

    public void setOutline(final PaintSetting value) {
        this.firstInput.setOutline((Paint) value);
        if (this.secondInput != null) {
            this.secondInput.setOutline((Paint) value);
        }
        this.thirdInput.setOutline((Paint) value);
    }

    public void setOpacity(final double value) {
        this.firstInput.setOpacity(value);
        if (this.secondInput != null) {
            this.secondInput.setOpacity(value);
        }
        this.thirdInput.setOpacity(value);
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(final String value) {
        this.icon = value;
    }

    public double getCornerRadius() {
        return this.cornerRadius;
    }

    public void setCornerRadius(final double value) {
        // Negative radii are rejected only with assertions enabled; with them off, any value is
        // stored.
        assert Assert.isTrue(value >= 0);
        this.cornerRadius = value;
    }

    public Parameter2 getTint() {
        return this.tint;
    }

    public void setTint(final Parameter2 value) {
        this.tint = value;
    }

    /** Fills the background of every input with the colour, or with none for null. */
    public void setFill(final TargetRef value) {
        // Acts like setBackground, but with a TargetRef cast to Paint.
        this.firstInput.setBackground((Paint) value);
        if (this.secondInput != null) {
            this.secondInput.setBackground((Paint) value);
        }
        this.thirdInput.setBackground((Paint) value);
    }

    /**
     * Each input is cast to Input to reach setGain, so an input of another type throws
     * ClassCastException.
     */
    public void setGain(final Gain value) {
        ((Input) this.firstInput).setGain(value);
        if (this.secondInput != null) {
            ((Input) this.secondInput).setGain(value);
        }
        ((Input) this.thirdInput).setGain(value);
    }

    /** The icon shown while the button is not selected. */
    public IconStyle getUnselectedIcon() {
        // Created on first access, so this getter never returns null, and callers change the one
        // shared instance it returns.
        if (this.unselectedIcon == null) {
            this.unselectedIcon = new IconStyle();
        }
        return this.unselectedIcon;
    }

    /** The icon shown while the button's target is switched off. */
    public IconStyle getPowerOffIcon() {
        if (this.powerOffIcon == null) {
            this.powerOffIcon = new IconStyle();
        }
        return this.powerOffIcon;
    }

    /** The icon shown while the button's target is switched on. */
    public IconStyle getPowerOnIcon() {
        if (this.powerOnIcon == null) {
            this.powerOnIcon = new IconStyle();
        }
        return this.powerOnIcon;
    }

    /**
     * No method in this class applies these stored values to the inputs; they are only read and
     * written through their accessors.
     */
    private String icon = "";
    private double cornerRadius;
    private Parameter2 tint;
    private IconStyle unselectedIcon;
    private IconStyle powerOffIcon;
    private IconStyle powerOnIcon;

    /**
     * Called by create with the layout gain, which is cast to Insets for each input.
     */
    public void setInsets(final Gain value) {
        this.firstInput.setInsets((Insets) value);
        if (this.secondInput != null) {
            this.secondInput.setInsets((Insets) value);
        }
        this.thirdInput.setInsets((Insets) value);
    }
}
