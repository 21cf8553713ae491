package unnamed;

/**
 * A label and its description, as reported when a label changes.
 */
public interface LabelInfo {

    /**
     * The label text; the description goes with it.
     */
    String getLabel();

    String getDescription();
}
