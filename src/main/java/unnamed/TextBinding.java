package unnamed;

/**
 * A text bound to a source.
 */
public interface TextBinding {

    /**
     * The bound text as it reads now.
     */
    String getText();
}
