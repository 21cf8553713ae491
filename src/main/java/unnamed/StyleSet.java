package unnamed;

import com.drarovan.ramona.core.AbstractNode;

import java.util.List;

/**
 * Descriptor of a kind of style: a named list of skins. Its one parameter is the list of styles;
 * it creates the style nodes of its element class.
 */
public abstract class StyleSet extends StyleSetBase
{
    protected StyleSet(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected void collectParameters(final List list)
    {
        // The super call comes first, so inherited parameters come before the list of styles.
        super.collectParameters(list);
        addParameter(getStylesParameter(), list);
    }

    /** A new style node of this kind. */
    protected abstract AbstractNode createNode();

    /** A style set that only others inherit from creates no nodes. */
    public boolean isAbstract()
    {
        // True unless a subclass overrides it; a set that creates nodes must return false.
        return true;
    }

    /** The list of the style's elements. */
    public abstract Parameter getStylesParameter();
}
