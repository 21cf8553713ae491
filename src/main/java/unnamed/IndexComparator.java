package unnamed;

/**
 * Compares two entries given by their indexes.
 */
public interface IndexComparator {

    /**
     * Compares the entries at the two indexes, not the indexes themselves.
     */
    boolean lessThan(int lhs, int rhs);
}
