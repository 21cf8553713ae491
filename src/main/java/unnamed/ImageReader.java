/*
 * Loads an image by handing the input stream to the supplied decoder, ignoring the URI and
 * context, and frees an image by calling its dispose method.
 */
package unnamed;

import com.drarovan.graphics.Image;
import com.drarovan.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

class ImageReader implements ImageLoader<Image> {

    @Override
    public Image read(InputStream stream, URI uri, LoadContext context, ImageDecoder decoder)
        throws IOException {
        return decoder.decode(stream);
    }

    @Override
    public void disposeImage(URI uri, LoadContext context, Image image) {
        image.dispose();
    }

}
