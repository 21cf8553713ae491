package unnamed;

/**
 * What a theme holder's start or end marker may be set to.
 */
public interface PortLike
{
}
