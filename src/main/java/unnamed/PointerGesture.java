package unnamed;

/**
 * A pointer gesture on a view from the press to the release, carried out by an interaction.
 */
public interface PointerGesture
{
    /**
     * Calls come in order: start once, moveTo any number of times, then finish once.
     */
    PointerInteraction getInteraction();

    /** The pointer went down. */
    void start();

    /** The pointer moved while down. */
    void moveTo(double x, double y);

    /** The pointer went up. */
    void finish();
}
