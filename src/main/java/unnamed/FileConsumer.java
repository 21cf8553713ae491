package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Receives a file that a {@link ResourceFile} makes available.
 */
public interface FileConsumer {
    /**
     * An IOException goes back to the caller that offers the file.
     */
    void accept(File file) throws IOException;
}
