package unnamed;

/**
 * Something that a parameter view can target.
 */
public interface Target3
{
}
