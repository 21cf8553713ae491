package unnamed;

/**
 * A block of data being processed; its size is the number of entries it holds.
 */
public class Block {
    private int size;

    public int getSize() {
        return size;
    }

    /**
     * No check is made, so zero and negative sizes are accepted.
     */
    public void setSize(final int size) {
        this.size = size;
    }
}
