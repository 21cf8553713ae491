package unnamed;

/**
 * A node that carries a name, described by its kind.
 */
public interface NameSource
{
    /**
     * The name itself; element type and type info describe its kind.
     */
    String getName();

    ElementType getElementType();

    TypeInfo getTypeInfo();
}
