package unnamed;

import com.drarovan.ramona.core.AbstractNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the style sets: a theme node whose children are named styles, found by position or name.
 */
public abstract class BaseNode extends BaseNode2
{
    protected BaseNode()
    {
    }

    /** Prepares an empty set; runs before the first style is added. */
    protected void initializeBase()
    {
        // Drops any earlier styles, so that the set starts empty.
        children.clear();
    }

    /** Adds a style; it is owned by this set. */
    protected void addChild(final StyleNode child)
    {
        assert Preconditions.check(child != null);
        children.add(child);
        // The style is listed before it is adopted. The list keeps the order of addition, and
        // getChildAt follows that order.
        adopt(child);
    }

    public List getChildren()
    {
        // A read-only view over the live list.
        return Collections.unmodifiableList(children);
    }

    public AbstractNode getChildAt(final int index)
    {
        return children.get(index);
    }

    /** The style of the given name, or null. */
    public StyleNode getElement(final String name)
    {
        for (final StyleNode child : children)
        {
            // When two styles share a name, the first one added is returned.
            if (child.getName().equals(name))
            {
                return child;
            }
        }
        return null;
    }

    /** Records a change of a property of this set under the property's key. */
    protected void pushValueChange(final Object key, final AbstractNode node, final Object newValue, final boolean owned)
    {
        recordChange(key, node, newValue, owned);
    }

    /** Keeps a style the set has just attached as its own. */
    protected void onElementAttached(final AbstractNode element)
    {
        retain(element);
    }

    /** Whether the set has its default style. */
    public boolean hasElement()
    {
        return isAccessAllowed();
    }

    public abstract NodeType getTypeDescriptor();

    public NodeType getType()
    {
        return getTypeDescriptor();
    }

    public TypeSource getTypeInfo()
    {
        return getTypeDescriptor();
    }

    @Override
    public ParameterSource3 getParameterSource()
    {
        return getTypeDescriptor();
    }

    public BaseNode copyAsBaseNode()
    {
        return (BaseNode) copyNode();
    }

    private final List<StyleNode> children = new ArrayList<>();
}
