package unnamed;

import com.drarovan.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

/**
 * Reads a resource of type T from a stream and disposes it again when it is no longer used.
 */
public interface ImageLoader<T> {

    /**
     * Throws IOException when the stream cannot be read as a T.
     */
    T read(InputStream stream, URI uri, LoadContext context, ImageDecoder decoder) throws IOException;

    void disposeImage(URI uri, LoadContext context, T image);

}
