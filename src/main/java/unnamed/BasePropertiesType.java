package unnamed;

/**
 * A descriptor as the type of a properties node.
 */
public interface BasePropertiesType
{
}
