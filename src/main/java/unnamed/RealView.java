package unnamed;

/**
 * A descriptor seen as the type of real values.
 */
public interface RealView
{
}
