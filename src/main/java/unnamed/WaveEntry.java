package unnamed;

/**
 * One slot of a step pattern: the index (intensity class) and the value sent for it.
 */
class WaveEntry {
    private final int index;
    private final int value;

    /**
     * Both values are fixed once made; an entry cannot be changed later.
     */
    WaveEntry(int index, int value) {
        this.index = index;
        this.value = value;
    }

    public int getIndex() {
        return this.index;
    }

    public int getValue() {
        return this.value;
    }
}
