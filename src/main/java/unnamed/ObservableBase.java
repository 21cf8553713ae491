package unnamed;

/**
 * Base of the sources that can be looked at as an observable.
 */
public interface ObservableBase {

    /**
     * Returns the observable that stands for this source.
     */
    Observable7 asObservable();
}
