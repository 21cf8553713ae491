package unnamed;

import com.drarovan.graphics.Canvas;
import com.drarovan.graphics.SurfaceProvider;
import com.drarovan.graphics.SvgImageDecoder;

import java.io.IOException;
import java.io.InputStream;

/**
 * The icon a widget names: the SVG file of that name under the program's icons/ resources, rasterized through the surface of
 * the canvas it is first painted on (or of the program's display, where it is measured first), at the widget's device scale
 * times the icon's scale, and shown by an image view that owns the image. A new name or scale loads it anew at the next paint
 * or measure; an icon that cannot be loaded is logged once.
 */
final class IconImages
{
    private static final Log log = Log.get("icons");

    private String icon;
    /**
     * The default scale is 1, so the first setIcon with scale 1 and a new name still registers as
     * a change.
     */
    private double scale = 1;
    private ImageView view;
    private boolean missing;

    void setIcon(final String icon, final double scale)
    {
        // With the same name and scale, the loaded view and the missing mark are both kept. A
        // failed icon is then neither retried nor logged again.
        if (!java.util.Objects.equals(icon, this.icon) || scale != this.scale)
        {
            if (view != null)
            {
                // The view owns its image, so disposing the view also releases the rasterized
                // image.
                view.dispose();
                view = null;
            }
            this.icon = icon;
            this.scale = scale;
            // A new name or scale gets a fresh attempt even after an earlier failure.
            missing = false;
        }
    }

    /** The view that draws the icon once it is loaded, or null. */
    ImageView getView()
    {
        return view;
    }

    /** Draws the icon into the widget's bounds, loading it first if need be. */
    void paint(final Canvas canvas, final Component widget)
    {
        // The canvas must be a SurfaceProvider; any other canvas throws ClassCastException.
        if (load(((SurfaceProvider) canvas).getSurface(), widget))
        {
            // Laid out to the widget's current bounds on every paint, so the icon follows resizes.
            view.layoutAll(widget.getBoundsWidth(), widget.getBoundsHeight());
            view.paintAll(canvas);
        }
    }

    /**
     * The icon's size, loading it first if need be through the surface of the program's display, which the windows' canvases
     * draw through; none while it cannot be loaded.
     */
    com.drarovan.base.geom.Size getSize(final Component widget)
    {
        final com.drarovan.windowing_system.Display display = com.drarovan.flt.app.Application.getInstance().getDisplay();
        // && binds tighter than ||. An already loaded view is used as is; otherwise a load is
        // tried only when a display exists. In all other cases the size is empty.
        return view != null || display != null && load(display.getGraphicsSurface(), widget) ? view.getNaturalSize()
            : new com.drarovan.base.geom.Size();
    }

    /** Loads the icon through the surface unless it is loaded; false when there is none or it cannot be loaded. */
    private boolean load(final com.drarovan.graphics.DefaultContext surface, final Component widget)
    {
        // A null name, or an icon that failed before, is not tried again.
        if (icon == null || missing)
        {
            return false;
        }
        if (view == null)
        {
            try (InputStream in = IconImages.class.getResourceAsStream("/icons/" + icon))
            {
                // A missing resource takes the same path as a read error, so it is logged and
                // marked missing.
                if (in == null)
                {
                    throw new IOException("no such icon");
                }
                // Rasterized at the icon scale times the device scale; for example, scale 1.5 at
                // device scale 2 gives 3. The device scale is read only here, and a later change
                // to it alone does not reload the icon.
                view = ImageView.createFromImage(new SvgImageDecoder(surface, scale * widget.getDeviceScale()).decode(in));
                view.setOwnsImage(true);
            }
            catch (final IOException e)
            {
                // Logged once, because missing blocks every later load until the name or scale
                // changes. Only IOException is caught here.
                log.error("Cannot load the icon " + icon + ": " + e.getMessage());
                missing = true;
                return false;
            }
        }
        return true;
    }
}
