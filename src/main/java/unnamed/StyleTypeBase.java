package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Descriptor of a kind of style set: its list of styles and its default style, and the by-id
 * access to its node-valued properties. A kind handles the ids of its own properties; an id that no
 * kind handles is an error.
 */
public abstract class StyleTypeBase extends Context3 implements TypeSource
{
    /** The parameters a style set inherits when it names no parent. */
    public static final List DEFAULT_LIST = Collections.emptyList();

    protected StyleTypeBase(final String name, final int id)
    {
        super(name, id);
    }

    /** Set-up on registration: the properties are collected, then the set is finished. */
    @Override
    protected void setUp()
    {
        // populateProperties must run first: it records the inherited list that finishLoad passes
        // on.
        populateProperties();
        finishLoad();
    }

    public void populateProperties()
    {
        // A subclass that inherits overrides this and passes its parent's list to loadStyles.
        loadStyles(DEFAULT_LIST);
    }

    /** Inherits the given parameters and adds the list of styles. */
    protected void loadStyles(final List list)
    {
        assert Preconditions.check(list != null);
        // Kept until finishLoad, which inherits it.
        inherited = list;
        // Clearing here drops any parameter added earlier, so call loadDefaults only after
        // loadStyles.
        ownParameters.clear();
        // The styles list is always the first of this kind's own parameters.
        ownParameters.add(getStylesProperty());
    }

    /** Adds the default-style parameter. */
    protected void loadDefaults(final EnumParameter defaultStyle, final List list)
    {
        assert Preconditions.check(defaultStyle != null);
        // The check keeps a second call from adding the same parameter twice.
        if (!ownParameters.contains(defaultStyle))
        {
            ownParameters.add(defaultStyle);
        }
    }

    public void finishLoad()
    {
        // Uses the list recorded by loadStyles, or DEFAULT_LIST if loadStyles never ran.
        inheritParameters(inherited);
    }

    @Override
    protected void collectParameters(final List list)
    {
        // The super call comes first, so inherited parameters precede this kind's own, in the
        // order they were added.
        super.collectParameters(list);
        for (final Object parameter : ownParameters)
        {
            addParameter(parameter, list);
        }
    }

    /** The class of the style set nodes of this kind. */
    public abstract Class getElementClass();

    /** Whether the user may change the sets of this kind. */
    public boolean isEditable()
    {
        return true;
    }

    /** The list of the set's styles. */
    public abstract ListParameter getStylesProperty();

    /** A new style set of this kind. */
    protected abstract AbstractNode createDefaultValue();

    @Override
    protected AbstractNode createNode()
    {
        // Every node this descriptor creates is a new default style set.
        return createDefaultValue();
    }

    // By-id access: the base has no node-valued property of its own, so each id is unknown here.

    public void setValue(final Container container, final int property, final AbstractNode value)
    {
        throw unknownId(property);
    }

    public void applyValue(final Container container, final int property, final AbstractNode value)
    {
        throw unknownId(property);
    }

    protected void setValueInternal(final Container container, final int property, final AbstractNode value)
    {
        throw unknownId(property);
    }

    public AbstractNode getValue(final Container container, final int property)
    {
        throw unknownId(property);
    }

    protected void addValueListener(final Container container, final int property, final ValueListener listener)
    {
        throw unknownId(property);
    }

    protected void removeValueListener(final Container container, final int property, final ValueListener listener)
    {
        throw unknownId(property);
    }

    private List inherited = DEFAULT_LIST;
    private final List ownParameters = new ArrayList();
}
