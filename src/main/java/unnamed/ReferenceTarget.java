package unnamed;

/**
 * What a theme node's reference field may be set to.
 */
public interface ReferenceTarget
{
}
