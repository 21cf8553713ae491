package unnamed;

/**
 * The audio source an event plays, with the group of sources it belongs to.
 */
public interface SampleSource
{
    /**
     * The group that this source belongs to.
     */
    SourceGroup getGroup();
}
