package unnamed;

/**
 * What an automation shape acts on; shapes are matched to their target by identity.
 */
public interface ShapeTarget
{
}
