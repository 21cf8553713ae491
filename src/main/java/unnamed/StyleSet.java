package unnamed;

import com.drarovan.ramona.core.AbstractNode;

import java.util.Collections;
import java.util.List;

/**
 * Descriptor of a kind of style: a named list of skins. Its one parameter is the list of styles;
 * it creates the style nodes of its element class.
 */
public abstract class StyleSet extends Context3
{
    /** The parameters a style set inherits when it names no parent. */
    public static final List DEFAULT = Collections.emptyList();

    protected StyleSet(final String name, final int id)
    {
        super(name, id);
    }

    /** Set-up on registration: the parameters are collected, then the set is finished. */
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

    protected void initialize(final List styleSets)
    {
        inheritParameters(styleSets);
    }

    @Override
    protected void collectParameters(final List list)
    {
        super.collectParameters(list);
        addParameter(getStylesParameter(), list);
    }

    public void postInitialize()
    {
        initialized = true;
    }

    public boolean isInitialized()
    {
        return initialized;
    }

    /** The class of the style nodes of this kind. */
    public abstract Class getElementClass();

    /** A new style node of this kind. */
    protected abstract AbstractNode createNode();

    public AbstractNode newInstance()
    {
        final AbstractNode node = createNode();
        assert Preconditions.check(getElementClass().isInstance(node));
        return node;
    }

    /** A style set that only others inherit from creates no nodes. */
    public boolean isAbstract()
    {
        return true;
    }

    /** The list of the style's elements. */
    public abstract Parameter getStylesParameter();

    private boolean initialized;
}
