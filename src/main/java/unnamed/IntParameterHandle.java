package unnamed;

/**
 * A descriptor seen as the handle of integer parameters.
 */
public interface IntParameterHandle extends IndexTag
{
}
