package unnamed;

/**
 * A path of lines and curves that a Graphics fills.
 */
public interface Path
{
}
