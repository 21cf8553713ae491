package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A style: a named list of skins (elements), each found by its name or its position.
 */
public abstract class AbstractStyle extends BaseNode2
{
    protected AbstractStyle()
    {
    }

    /** Prepares an empty style; runs before the first element is added. */
    protected void initStyle()
    {
        // Only the list is emptied. Children registered earlier are not touched here.
        elements.clear();
    }

    /** Adds an element; it is owned by this style. */
    public void addElement(final BaseNode2 element)
    {
        assert Preconditions.check(element != null);
        // The list keeps insertion order, which is the order findElementAt indexes.
        elements.add(element);
        registerChild(element);
    }

    public void add(final BaseNode2 element)
    {
        addElement(element);
    }

    public List getElements()
    {
        // A read-only view. It shows elements added later.
        return Collections.unmodifiableList(elements);
    }

    public BaseNode2 findElementAt(final int index)
    {
        // An out-of-range index throws IndexOutOfBoundsException.
        return elements.get(index);
    }

    /** The element of the given name, or null. */
    public BaseNode2 findElement(final String name)
    {
        for (final BaseNode2 element : elements)
        {
            // The first match wins when names repeat. A null element name throws
            // NullPointerException, while a null argument just finds nothing.
            if (element.getName().equals(name))
            {
                return element;
            }
        }
        return null;
    }

    /** The descriptor of the style's kind. */
    public abstract StyleSet getStyleSet();

    public AbstractStyle copyStyle()
    {
        return (AbstractStyle) copyNode();
    }

    @Override
    public Context3 getOwner()
    {
        return getStyleSet();
    }

    private final List<BaseNode2> elements = new ArrayList<>();
}
