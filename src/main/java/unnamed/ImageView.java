/*
 * Displays one image in a component, scaling it uniformly to fit inside or fill its bounds and
 * placing it by the base class's alignment fractions. The createNamed family returns a
 * ParameterSnapshot9 whose callback wraps the loaded image in a configured view. Changes to the
 * image, fill or alignment request layout. Paint computes scale and offset from the current
 * bounds, then paintScaledImage draws. Disposal frees the image only when ownsImage is set.
 */
package unnamed;

import com.drarovan.base.geom.Size;
import com.drarovan.graphics.Canvas;
import com.drarovan.graphics.Image;
import com.drarovan.graphics.ImageFilter;
import com.drarovan.graphics.RenderQuality;

import java.net.URI;
import java.util.function.Consumer;

public class ImageView extends ImageViewBase implements ViewContract {

    /**
     * Default loader, which decodes the stream with the decoder it is given; WRAPPED_LOADER below
     * wraps this same instance.
     */
    public static final ImageLoader LOADER = new ImageReader();

    public static final ImageLoader WRAPPED_LOADER = new WrappedImageLoader(LOADER);

    private Image image;
    /**
     * Component and base setup must run before initialize, and the consistency check is evaluated
     * only when assertions are enabled.
     */
    public static ImageView create() {
        ImageView newImageView = new ImageView();
        newImageView.initImageView();
        newImageView.initialize();
        assert Assert.check(newImageView.isConsistent());
        return newImageView;
    }

    public static ImageView createFromImage(Image image) {
        ImageView imageView = create();
        imageView.setImage(image);
        return imageView;
    }


    public static ParameterSnapshot9 createNamed(String uri,
        int width,
        int height,
        boolean fill) {
        return createNamedWithListener(uri, width, height, fill, null);
    }

    public static ParameterSnapshot9 createNamedWithListener(String uri,
        int width,
        int height,
        boolean fill,
        Consumer listener) {
        return createNamedWithLoader(uri, LOADER, width, height, fill, listener);
    }

    /**
     * The lambda casts the loader's result to Image, so a loader that yields another type fails
     * there. The listener, if any, sees the view only after padding, margin and fill are set.
     * Width and height go on the snapshot, not on the view.
     */
    public static ParameterSnapshot9 createNamedWithLoader(String uri,
        ImageLoader loader,
        int width,
        int height,
        boolean fill,
        Consumer listener) {
        ParameterSnapshot9 snapshot = ParameterSnapshot9
            .createNamed(uri, loader, result -> {
                ImageView imageView = createFromImage((Image)result);
                imageView.setPadding(OffsetFactory.create());
                imageView.setMargin(OffsetFactory.create());
                imageView.setFill(fill);
                if (listener != null) {
                    listener.accept(imageView);
                }
                return imageView;
            });
        snapshot.setWidth(new TimedOffsetValue(width));
        snapshot.setHeight(new TimedOffsetValue(height));
        return snapshot;
    }

    public static ParameterSnapshot9 createFromUri(URI uri,
        int width,
        int height,
        boolean fill) {
        return createNamed(uri.toString(), width, height, fill);
    }

    protected ImageView() {
    }

    @Override
    public TimeSource getPadding() {
        return TimeSources.create();
    }

    @Override
    public TimeSource getMargin() {
        return TimeSources.create();
    }

    protected final void initImageView() {
        super.initComponent();
        initBase();
    }

    @Override
    public void dispose() {
        super.dispose();
        // Frees the image only if this view owns it, and nulls the field so a second dispose does
        // not free it again.
        if (ownsImage && image != null) {
            image.dispose();
            image = null;
        }
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        // Compared by reference, so setting the same instance again does nothing; the natural size
        // depends on the image, hence the layout request.
        if (image != this.image) {
            this.image = image;
            markDirty();
            requestLayout();
        }
    }

    @Override
    protected Size getMinimumSize() {
        return new Size();
    }

    @Override
    protected Size getNaturalSize() {
        if (image == null) {
            return new Size();
        }
        return new Size(image.getWidth(), image.getHeight());
    }

    @Override
    protected Size getMaximumSize() {
        return Size.unbounded();
    }

    @Override
    protected void onFillChanged(boolean fill) {
        super.onFillChanged(fill);
        requestLayout();
    }

    @Override
    protected void onAlignXChanged(float alignX) {
        super.onAlignXChanged(alignX);
        requestLayout();
    }

    @Override
    protected void onAlignYChanged(float alignY) {
        super.onAlignYChanged(alignY);
        requestLayout();
    }

    @Override
    protected void paint(Canvas canvas) {
        super.paint(canvas);
        if (image == null) {
            return;
        }

        final int imageWidth = image.getWidth();
        final int imageHeight = image.getHeight();
        // A zero dimension would make the scale infinite, so nothing is drawn.
        if (imageWidth == 0 || imageHeight == 0) {
            return;
        }
        final long boundsWidth = getBoundsWidth();
        final long boundsHeight = getBoundsHeight();

        final double hScale = boundsWidth / (double)imageWidth;
        final double vScale = boundsHeight / (double)imageHeight;
        final double scale;
        // Fill takes the larger ratio so the image covers the bounds and may be cropped; fit takes
        // the smaller so it lies wholly inside. For a 200x100 image in 100x100 bounds, fit gives
        // scale 0.5 (100x50) and fill gives scale 1.0 (200x100).
        if (isFill()) {
            scale = Math.max(hScale, vScale);
        } else {
            scale = Math.min(hScale, vScale);
        }

        final double scaledWidth = imageWidth * scale;
        final double scaledHeight = imageHeight * scale;

        // Leftover space times the alignment fraction gives the offset; at 0.5, the fit case above
        // gets ty = floor(50 * 0.5) = 25 and the fill case gets tx = floor(-100 * 0.5) = -50,
        // centering the crop.
        final double tx = Math.floor((boundsWidth - scaledWidth) * alignX);
        final double ty = Math.floor((boundsHeight - scaledHeight) * alignY);

        // Save and restore keep this translate and scale from carrying into later painting on the
        // same canvas.
        canvas.save();
        canvas.translate(tx, ty);
        canvas.scale(scale);
        paintScaledImage(canvas);
        canvas.restore();
    }

    protected void paintScaledImage(Canvas canvas) {
        ImageFilter filter = isSmooth() ? ImageFilter.BILINEAR : ImageFilter.NEAREST;
        float deviceScale = (float)getDeviceScale();
        // Below a device scale of 1, the image is drawn at that scale with a render quality chosen
        // by smooth, inside its own save/restore so the quality setting ends with this call;
        // otherwise the filter chosen above is used.
        if (deviceScale < 1.0f) {
            canvas.save();
            canvas.setRenderQuality(isSmooth() ? RenderQuality.BEST : RenderQuality.OFF);
            image.draw(canvas, 0.0, 0.0, deviceScale);
            canvas.restore();
        } else {
            image.draw(canvas, 0.0, 0.0, filter);
        }
    }

    @Override
    protected boolean isOpaque() {
        return true;
    }

}
