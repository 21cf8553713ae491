package unnamed;

/**
 * A model that values are applied to.
 */
public interface ValueModel
{
}
