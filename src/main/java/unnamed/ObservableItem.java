package unnamed;

/**
 * An item whose value can be observed.
 */
public interface ObservableItem {
}
