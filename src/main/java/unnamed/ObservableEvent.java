package unnamed;

/**
 * An observable element that sits at a time: an event of a clip or a point of a curve.
 */
public interface ObservableEvent extends Observable {
    /**
     * The single position of the element; clip events and curve points both report it here.
     */
    double time();
}
