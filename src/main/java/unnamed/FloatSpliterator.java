package unnamed;

/**
 * Walks float values one by one or all at once.
 */
public interface FloatSpliterator {

    float nextFloat();

    /**
     * Hands every remaining value to the consumer in turn.
     */
    void forEachRemainingFloat(FloatConsumer consumer);
}
