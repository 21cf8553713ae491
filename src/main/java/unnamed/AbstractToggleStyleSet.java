package unnamed;

import java.util.List;

/**
 * Descriptor base of the toggle styles: the fields that hold a style's selected and unselected
 * skins, and the style nodes it creates.
 */
public abstract class AbstractToggleStyleSet extends StyleSetBase
{
    protected AbstractToggleStyleSet(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected void collectParameters(final List list)
    {
        super.collectParameters(list);
        // The selected state field goes after the inherited fields and before the unselected one;
        // postInitialize expects both to be in the list.
        addParameter(getSelectedStateParameter(), list);
        addParameter(getUnselectedStateParameter(), list);
    }

    /** Checks that the set-up gave this descriptor both state fields. */
    @Override
    public void postInitialize()
    {
        // These checks run only with assertions enabled; with them off, a missing state field
        // passes here unnoticed.
        assert Preconditions.check(getParameters().contains(getSelectedStateParameter()));
        assert Preconditions.check(getParameters().contains(getUnselectedStateParameter()));
    }

    protected abstract Lane2 createToggleStyle();

    public abstract EnumParameter getSelectedStateParameter();

    public abstract EnumParameter getUnselectedStateParameter();
}
