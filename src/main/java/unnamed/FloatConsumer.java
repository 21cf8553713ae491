package unnamed;

/**
 * Takes float values.
 */
public interface FloatConsumer {

    /**
     * Takes a primitive float, so no boxing is needed.
     */
    void accept(float value);
}
