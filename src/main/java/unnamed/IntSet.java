package unnamed;

/**
 * A set of int values.
 */
public interface IntSet {
    /**
     * In IntHashSet, returns true only when the value was newly added.
     */
    boolean add(int value);

    boolean contains(int value);

    boolean remove(int value);

    int size();
}
