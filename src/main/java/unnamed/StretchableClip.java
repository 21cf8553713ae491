package unnamed;

/**
 * A clip whose content can follow tempo, so that it can be split at its beats.
 */
public interface StretchableClip extends Owner
{
}
