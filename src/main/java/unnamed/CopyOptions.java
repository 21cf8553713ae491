package unnamed;

/**
 * How duplicated items are placed.
 */
public interface CopyOptions
{
}
