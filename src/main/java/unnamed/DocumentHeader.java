package unnamed;

/**
 * The header that identifies the kind of a document file.
 */
public interface DocumentHeader {

    /**
     * Returns the name by which this header's kind of file is known.
     */
    String getName();
}
