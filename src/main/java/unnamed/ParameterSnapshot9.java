package unnamed;

import com.drarovan.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.function.Function;

/**
 * A slot of a given width and height whose content is built once its resource has been loaded.
 */
public interface ParameterSnapshot9 {

    void setWidth(TimeSource width);

    void setHeight(TimeSource height);

    TimeSource getWidth();

    TimeSource getHeight();

    /**
     * The content built from the loaded resource, or null before loading.
     */
    Object getContent();

    /**
     * Reads the resource through the loader and builds the content from the result.
     */
    Object load(InputStream stream, LoadContext context, ImageDecoder decoder) throws IOException;

    /**
     * A slot for the resource at uri; factory turns the loaded resource into the content.
     */
    static ParameterSnapshot9 createNamed(final String uri, final ImageLoader loader, final Function factory) {
        // The uri is parsed here, so a malformed one throws IllegalArgumentException at creation
        // rather than at load.
        return new Named(uri, loader, factory);
    }

    /**
     * The slot that createNamed returns.
     */
    final class Named implements ParameterSnapshot9 {
        private final URI uri;
        private final ImageLoader loader;
        private final Function factory;
        /**
         * Width and height start at the default time source until they are set.
         */
        private TimeSource width = TimeSources.getDefault();
        private TimeSource height = TimeSources.getDefault();
        private Object content;

        Named(final String uri, final ImageLoader loader, final Function factory) {
            // loader and factory must be given. URI.create throws NullPointerException for a null
            // uri.
            assert Assert.check(loader != null && factory != null);
            this.uri = URI.create(uri);
            this.loader = loader;
            this.factory = factory;
        }

        public URI getUri() {
            return this.uri;
        }

        @Override
        public void setWidth(final TimeSource width) {
            this.width = width;
        }

        @Override
        public void setHeight(final TimeSource height) {
            this.height = height;
        }

        @Override
        public TimeSource getWidth() {
            return this.width;
        }

        @Override
        public TimeSource getHeight() {
            return this.height;
        }

        @Override
        public Object getContent() {
            return this.content;
        }

        @Override
        public Object load(final InputStream stream, final LoadContext context, final ImageDecoder decoder) throws IOException {
            // If read throws, content keeps whatever it held before.
            final Object resource = this.loader.read(stream, this.uri, context, decoder);
            // Each load replaces content with a new result of the factory.
            this.content = this.factory.apply(resource);
            return this.content;
        }
    }
}
