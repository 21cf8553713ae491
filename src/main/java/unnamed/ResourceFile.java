package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * A resource of the program, such as a cursor image: a file on disk, or a class path resource that is copied to a temporary file when a
 * caller needs a file.
 */
public class ResourceFile {
    private final URL url;

    public ResourceFile(final URL url) {
        this.url = url;
    }

    /**
     * Whether the resource can be had as a file.
     */
    public boolean isFile() {
        // Only a null URL counts as no file; any other URL can be copied to a temporary file.
        return url != null;
    }

    /**
     * Hands the resource as a file to {@code consumer}; a temporary copy is deleted afterwards.
     */
    public void withFile(final FileConsumer consumer) throws IOException {
        // A file URL is handed over as it is: no copy is made and nothing is deleted.
        if ("file".equals(url.getProtocol())) {
            try {
                consumer.accept(new File(url.toURI()));
                return;
            } catch (final java.net.URISyntaxException e) {
                throw new IOException(e);
            }
        }
        // Any other protocol, such as a class path entry inside a jar, is copied first.
        final File copy = File.createTempFile("resource", null);
        try {
            try (InputStream in = url.openStream()) {
                Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            consumer.accept(copy);
        } finally {
            // Deleted even when the consumer throws, so the file is valid only during accept.
            copy.delete();
        }
    }
}
