package unnamed;

/**
 * A descriptor seen as the type of the components of a widget tree.
 */
public interface CoreNestedWidgetComponentType
{
}
