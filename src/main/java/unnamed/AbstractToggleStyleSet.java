package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Descriptor base of the toggle styles: the fields that hold a style's selected and unselected
 * skins, and the style nodes it creates.
 */
public abstract class AbstractToggleStyleSet extends Context3
{
    /** The parameters that every toggle style inherits. */
    public static final List DEFAULT = Collections.emptyList();

    protected AbstractToggleStyleSet(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected void setUp()
    {
        initialize();
        postInitialize();
    }

    public void initialize()
    {
        initialize(DEFAULT);
    }

    protected void initialize(final List dst)
    {
        inheritParameters(dst);
    }

    @Override
    protected void collectParameters(final List list)
    {
        super.collectParameters(list);
        addParameter(getSelectedStateParameter(), list);
        addParameter(getUnselectedStateParameter(), list);
    }

    /** Checks that the set-up gave this descriptor both state fields. */
    public void postInitialize()
    {
        assert Preconditions.check(getParameters().contains(getSelectedStateParameter()));
        assert Preconditions.check(getParameters().contains(getUnselectedStateParameter()));
    }

    /** The class of the style nodes this descriptor creates. */
    public abstract Class getElementClass();

    protected abstract Lane2 createToggleStyle();

    public abstract EnumParameter getSelectedStateParameter();

    public abstract EnumParameter getUnselectedStateParameter();
}
