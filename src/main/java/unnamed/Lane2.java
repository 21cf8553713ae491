package unnamed;

/**
 * Base of the toggle styles: a named style of the theme with one skin for the normal and one for
 * the selected (pressed) state, both created from the theme when the style is set up.
 */
public abstract class Lane2 extends BaseNode2 implements LaneLinkable
{
    protected Lane2()
    {
    }

    /** Names the style, keeps the theme and creates both skins from it. */
    protected final void setUp(final String id, final ButtonDefinition definition)
    {
        // Only checked when assertions are enabled.
        assert Preconditions.check(definition != null);
        setName(id);
        // Kept before build runs.
        this.definition = definition;
        build();
    }

    @Override
    protected void activate()
    {
        super.activate();
        // Skins are made only here, so both getters give null until activation.
        normalSkin = createNormalSkin();
        selectedSkin = createPressedSkin();
        // Owners are set only after both skins exist, each with its state parameter from the style
        // set.
        normalSkin.setOwner(getToggleStyleSet().getUnselectedStateParameter(), this);
        selectedSkin.setOwner(getToggleStyleSet().getSelectedStateParameter(), this);
    }

    protected abstract ButtonSkin createNormalSkin();

    protected abstract ButtonSkin createPressedSkin();

    public ButtonSkin getNormalSkin()
    {
        return normalSkin;
    }

    public ButtonSkin getSelectedSkin()
    {
        return selectedSkin;
    }

    public abstract AbstractToggleStyleSet getToggleStyleSet();

    public abstract Lane2 copyLane();

    public abstract Context3 getContext();

    @Override
    public Context3 getOwner()
    {
        // The owner is whatever context the subclass gives.
        return getContext();
    }

    protected ButtonDefinition definition;
    private ButtonSkin normalSkin;
    private ButtonSkin selectedSkin;
}
