/*
 * Toggle-button style with normal and selected skins. create calls init, which runs setUp with the
 * id and definition, then finish, and asserts the state is valid. The skin hooks build a bare
 * normal container and a pressed container with shadow and secondary text targets. The setters
 * push insets, gains and outlines into both skins together.
 */
package unnamed;

public class PushToggleButtonStyle extends AbstractPushToggleButtonStyle implements PushToggleButtonStyleLike, ModLinkable, LaneLinkable {
    public static PushToggleButtonStyle create(final String id, final ButtonDefinition definition) {
        PushToggleButtonStyle style = new PushToggleButtonStyle();
        style.init(id, definition);
        style.finish();
        assert Assert.isValid(style.getState());
        return style;
    }

    protected PushToggleButtonStyle() {
        super();
    }

    protected final void init(String id, ButtonDefinition definition) {
        super.setUp(id, definition);
        initDefaults();
    }

    /**
     * Both inputs get the text colour as background and scale 0.05. Only their targets differ:
     * shadow on the first input and getTextColor2 on the third.
     */
    protected Container2 createPressedState() {
        Container2 container2 = Container2.create("", this.definition);
        Input input = container2.getFirstInput();
        Input input2 = container2.getThirdInput();
        TrackBank t = this.definition.getTrackBank();
        input.setTargetRef(t.getShadowColor());
        input2.setTargetRef(t.getTextColor2());
        input.setBackground(t.getTextColor());
        input2.setBackground(t.getTextColor());
        input.setScale(0.05);
        input2.setScale(0.05);
        return container2;
    }

    protected Container2 createNormalState() {
        return Container2.create("", this.definition);
    }
    
    /**
     * Writes the same four values to both styles, so setInsets(2, 4, 2, 4) leaves normal and
     * selected with top 2, right 4, bottom 2 and left 4. Both styles must already exist.
     */
    public void setInsets(int top, int right, int bottom, int left) {
        this.getNormalStyle().setTop(top);
        this.getNormalStyle().setRight(right);
        this.getNormalStyle().setBottom(bottom);
        this.getNormalStyle().setLeft(left);
        this.getSelectedStyle().setTop(top);
        this.getSelectedStyle().setRight(right);
        this.getSelectedStyle().setBottom(bottom);
        this.getSelectedStyle().setLeft(left);
    }
    /** The skin of the unselected button: the normal skin. */
    public ButtonSkin getUnselectedSkin() {
        return this.getNormalSkin();
    }

    /** Gives both skins the gain. */
    public void setGain(Gain gain) {
        this.getNormalSkin().setGain(gain);
        this.getSelectedSkin().setGain(gain);
    }

    /** Gives both skins the outline colour. */
    public void setOutline(Target4 outline) {
        this.getNormalSkin().setOutline(outline);
        this.getSelectedSkin().setOutline(outline);
    }

    @Override
    protected ButtonSkin createNormalSkin() { return this.createNormalState(); }

    @Override
    protected ButtonSkin createPressedSkin() { return this.createPressedState(); }
}
