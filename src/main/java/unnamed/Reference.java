package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A reference to a named object of the theme, such as a font, that skins and styles share.
 */
public class Reference extends AbstractNode implements ReferenceTarget
{
    /**
     * The only place the name is set; the protected constructor leaves it null until then.
     */
    public static Reference create(final String name)
    {
        final Reference reference = new Reference();
        reference.name = name;
        return reference;
    }

    protected Reference()
    {
    }

    public String getName()
    {
        return name;
    }

    private String name;
}
