package unnamed;

import com.drarovan.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

/**
 * Loader that hands reading and disposing on to another loader.
 */
public class WrappedImageLoader<T> implements ImageLoader<T> {

    private final ImageLoader<T> inner;

    public WrappedImageLoader(final ImageLoader<T> inner) {
        // The assert runs only with assertions enabled; otherwise a null inner loader is kept and
        // fails on first use.
        assert Assert.check(inner != null);
        this.inner = inner;
    }

    @Override
    public T read(final InputStream stream, final URI uri, final LoadContext context, final ImageDecoder decoder) throws IOException {
        // All arguments pass through unchanged, and exceptions from the inner loader propagate as
        // they are.
        return this.inner.read(stream, uri, context, decoder);
    }

    @Override
    public void disposeImage(final URI uri, final LoadContext context, final T image) {
        this.inner.disposeImage(uri, context, image);
    }

}
