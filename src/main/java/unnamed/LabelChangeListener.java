package unnamed;

/**
 * Hears when a label changes.
 */
public interface LabelChangeListener {

    /**
     * Given the label's new text and description together.
     */
    void labelChanged(LabelInfo info);
}
