package unnamed;

/**
 * A clip that plays samples.
 */
public interface SampleClip extends Owner
{
}
