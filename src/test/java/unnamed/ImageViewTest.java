package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drarovan.graphics.Canvas;
import com.drarovan.graphics.Image;
import com.drarovan.graphics.ImageFilter;
import com.drarovan.graphics.RenderQuality;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ImageViewTest
{
    /** Records the canvas calls as text. */
    private static final class RecordingCanvas implements Canvas
    {
        final List<String> calls = new ArrayList<>();

        public void save() { calls.add("save"); }
        public void restore() { calls.add("restore"); }
        public void translate(double tx, double ty) { calls.add("translate " + tx + " " + ty); }
        public void scale(double scale) { calls.add("scale " + scale); }
        public void setRenderQuality(RenderQuality quality) { calls.add("quality " + quality); }
    }

    private static Image image(final int width, final int height)
    {
        return new Image()
        {
            public int getWidth() { return width; }
            public int getHeight() { return height; }
            // The view uses only the filter overload; a scaled draw would show up in the calls.
            public void draw(Canvas canvas, double x, double y, float scale) { ((RecordingCanvas) canvas).calls.add("draw scaled " + scale); }
            public void draw(Canvas canvas, double x, double y, ImageFilter filter) { ((RecordingCanvas) canvas).calls.add("draw " + filter); }
            public void dispose() { }
        };
    }

    @Test
    void fitsAndCentresTheImageAndFillCoversTheBounds()
    {
        final ImageView view = ImageView.createFromImage(image(100, 50));
        view.setBounds(200, 200);
        final RecordingCanvas canvas = new RecordingCanvas();
        view.paint(canvas);
        // 100x50 fitted into 200x200 scales by min(2, 4) = 2 to 200x100, centred at y = (200 -
        // 100) / 2 = 50; smooth gives BILINEAR.
        assertEquals(List.of("save", "translate 0.0 50.0", "scale 2.0", "draw BILINEAR", "restore"), canvas.calls);

        view.setFill(true);
        view.setSmooth(false);
        final RecordingCanvas filled = new RecordingCanvas();
        view.paint(filled);
        // Fill scales by max(2, 4) = 4 to 400x200, centred at x = (200 - 400) / 2 = -100; not
        // smooth gives NEAREST.
        assertEquals(List.of("save", "translate -100.0 0.0", "scale 4.0", "draw NEAREST", "restore"), filled.calls);
    }
}
