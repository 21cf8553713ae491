package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Descriptor base of the {@link ArchiveRef} nodes.
 */
public abstract class DomainRef2 extends ClipView
{
    /**
     * The parameters that every kind of this base inherits.
     */
    public static final List BASE_NAME_PARTS = new ArrayList();

    protected DomainRef2 (final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public void setUp ()
    {
        super.setUp();
    }

    @Override
    public void populateParameters ()
    {
        // Does not call super, so only the base name parts are inherited here.
        registerNameParts();
    }

    public void registerNameParts ()
    {
        addNameParts(BASE_NAME_PARTS);
    }

    /**
     * Collects the parameters of this kind from the given parent list.
     */
    protected void addNameParts (final List parent)
    {
        inheritParameters(parent);
    }

    @Override
    public Class getElementClass ()
    {
        // getNodeClass reaches the inherited element class through super, so this override does
        // not call itself.
        return getNodeClass();
    }

    public Class getNodeClass ()
    {
        return super.getElementClass();
    }

    /**
     * The category under which the kinds are grouped.
     */
    public String getCategory ()
    {
        // The category is the type name, so kinds of one type share a category.
        return getTypeName();
    }
}
