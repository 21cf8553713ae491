package unnamed;

/**
 * Told when a change of the document begins and when it ends, with the time of each.
 */
public interface ChangePhaseObserver
{
    /**
     * t is the time the change began; onChangeEnd gets the time it ended.
     */
    void onChangeBegin(double t);

    void onChangeEnd(double t);
}
