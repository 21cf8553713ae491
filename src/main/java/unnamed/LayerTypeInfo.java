package unnamed;

/**
 * A descriptor as the type of a layer.
 */
public interface LayerTypeInfo
{
}
