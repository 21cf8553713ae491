/*
 * Push-button variant style whose state containers are built from the stored definition. The
 * normal state is a bare container, pressed sets a text-colour background, selected adds a shadow
 * target, and bordered borrows the normal style's gain. create runs init, then initVariant, then
 * finish, and asserts the state is valid.
 */
package unnamed;

public class PushButtonVariantStyle extends AbstractPushButtonVariantStyle
        implements VariantStyleLike {
    public static PushButtonVariantStyle create(final String id, final ButtonDefinition definition) {
        PushButtonVariantStyle style = new PushButtonVariantStyle();
        style.initVariantStyle(id, definition);
        style.finish();
        assert Assert.isValid(style.getState());
        return style;
    }

    protected PushButtonVariantStyle() {
        super();
    }

    protected final void initVariantStyle(String id, ButtonDefinition definition) {
        super.init(id, definition);
        initVariant();
    }

    @Override
    protected Container2 createNormalState() {
        return Container2.create("", this.definition);
    }

    @Override
    protected Container2 createPressedState() {
        Container2 container2 = Container2.create("", this.definition);
        container2.getFirstInput().setBackground(this.definition.getTrackBank().getTextColor());
        return container2;
    }

    @Override
    protected Container2 createSelectedState() {
        Container2 container2 = Container2.create("", this.definition);
        Input input = container2.getFirstInput();
        TrackBank t = this.definition.getTrackBank();
        input.setTargetRef(t.getShadowColor());
        input.setBackground(t.getTextColor());
        return container2;
    }

    /**
     * The normal style must already exist with a first-input gain, or the chained getGain().copy()
     * throws a NullPointerException. The icon border colour becomes the selected colour on both
     * the first and third inputs.
     */
    @Override
    protected Container2 createBorderedState() {
        Container2 container2 = Container2.create("", this.definition);
        Input input = container2.getFirstInput();
        TrackBank t = this.definition.getTrackBank();
        input.setBackground(t.getTextColor());
        // Reuse a copy of the normal style's outline for both states
        Gain gain = this.getNormalStyle().getFirstInput().getGain().copy();
        container2.getFirstInput().setSelectedRef(t.getIconBorderColor());
        container2.getFirstInput().setGain(gain);
        container2.getThirdInput().setSelectedRef(t.getIconBorderColor());
        container2.getThirdInput().setGain(gain);
        return container2;
    }

    /**
     * The skin hooks reuse the state builders, so the normal and pressed skins are built exactly
     * like the normal and pressed states.
     */
    @Override
    protected ButtonSkin createNormalSkin() { return this.createNormalState(); }

    @Override
    protected ButtonSkin createPressedSkin() { return this.createPressedState(); }
}
