package unnamed;

/**
 * The descriptor that gives a control the keys of its properties, as the model sees it.
 */
public interface RamonaContext
{
}
