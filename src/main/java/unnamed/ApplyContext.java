package unnamed;

/**
 * The circumstances in which a value is applied to a value model.
 */
public interface ApplyContext
{
}
