package unnamed;

/**
 * A clip, as the parameters in it hand it out.
 */
public interface ClipInterface
{
}
