package unnamed;

/**
 * A layer of value markers on a timeline lane: its colour, whether it loops, and which modulation
 * source drives each level.
 */
public interface TimelineLayer extends NoteSource
{
    boolean isLooped();

    /**
     * Gives the modulation source that drives the given level.
     */
    int getModulationSource(int level);
}
