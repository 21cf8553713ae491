package unnamed;

/**
 * Base of the variant button styles: the normal and pressed skins of a toggle style, and a
 * selected and a bordered skin created after them.
 */
public abstract class AbstractPushButtonVariantStyle extends Lane2
{
    protected AbstractPushButtonVariantStyle()
    {
    }

    /** Names the style, keeps the theme and creates the normal and pressed skins. */
    protected final void init(final String id, final ButtonDefinition definition)
    {
        setUp(id, definition);
    }

    /** Creates the selected and bordered skins; runs after init, since they may read the normal skin. */
    protected final void initVariant()
    {
        // init must have run first. The normal skin has to exist before the variants are made.
        assert Preconditions.check(getNormalSkin() != null);
        selectedState = createSelectedState();
        // The selected skin is created and registered before the bordered one.
        registerChild(selectedState);
        borderedState = createBorderedState();
        registerChild(borderedState);
    }

    protected abstract Container2 createNormalState();

    protected abstract Container2 createPressedState();

    protected abstract Container2 createSelectedState();

    protected abstract Container2 createBorderedState();

    public Container2 getNormalStyle()
    {
        return (Container2) getNormalSkin();
    }

    public Container2 getPressedStyle()
    {
        // The pressed style is read from getSelectedSkin, while getSelectedStyle returns the
        // separately created selected state.
        return (Container2) getSelectedSkin();
    }

    public Container2 getSelectedStyle()
    {
        return selectedState;
    }

    public Container2 getBorderedStyle()
    {
        return borderedState;
    }

    @Override
    public AbstractToggleStyleSet getToggleStyleSet()
    {
        return PushToggleButtonStates.INSTANCE;
    }

    @Override
    public Lane2 copyLane()
    {
        return (Lane2) copyNode();
    }

    @Override
    public Context3 getContext()
    {
        // Context and toggle style set are both the one shared PushToggleButtonStates instance.
        return getToggleStyleSet();
    }

    private Container2 selectedState;
    private Container2 borderedState;
}
