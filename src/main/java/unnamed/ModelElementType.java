package unnamed;

/**
 * A descriptor seen as the type of model elements.
 */
public interface ModelElementType extends ElementType
{
}
