package unnamed;

/**
 * A clip that plays events, such as notes.
 */
public interface EventClip extends Owner
{
}
