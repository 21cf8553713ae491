/*
 * Rasterizes SVG markup with Apache Batik and wraps the resulting pixels as a drawable image.
 * rasterize parses the stream into an SVG DOM, builds Batik's graphics tree and renders it into an
 * off-screen BufferedImage at the requested scale. It then hands that image to the given surface's
 * wrap to obtain a buffer. The private constructor wraps that buffer and most instance methods
 * forward to it; the scaled draw overload builds on the filter overload, and begin and end track
 * whether the buffer is open for drawing.
 */
package com.drarovan.graphics;

import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.batik.anim.dom.SAXSVGDocumentFactory;
import org.apache.batik.bridge.BridgeContext;
import org.apache.batik.bridge.DocumentLoader;
import org.apache.batik.bridge.GVTBuilder;
import org.apache.batik.bridge.UserAgentAdapter;
import org.apache.batik.gvt.GraphicsNode;
import org.apache.batik.gvt.renderer.ConcreteImageRendererFactory;
import org.apache.batik.gvt.renderer.ImageRenderer;
import org.apache.batik.util.XMLResourceDescriptor;
import org.w3c.dom.svg.SVGDocument;

import com.drarovan.base.async.Callback;
import com.drarovan.graphics.render_commands.DrawingContext;

import unnamed.Asserts;

public class SvgImage implements RoutingMode, Image {

  /**
   * An IOException from parsing or rendering is rethrown unchanged, and every other Throwable,
   * Errors included, is wrapped in an IOException, so callers handle one checked exception type.
   */
  public static RenderedImage rasterize(final DefaultContext surface, final InputStream is, final String uri,
          final double scale) throws IOException {

      try {
          // Create a document loader with the current UserAgent so
          // images can be loaded.
          final UserAgentAdapter userAgent = new UserAgentAdapter();
          final DocumentLoader loader = new DocumentLoader(userAgent);

          final String parser = XMLResourceDescriptor.getXMLParserClassName();
          final SAXSVGDocumentFactory f = new SAXSVGDocumentFactory(parser);
          final SVGDocument doc = f.createSVGDocument("dummy", is);

          final BridgeContext ctx = new BridgeContext(userAgent, loader);
          // Marks the bridge context as static, so the tree is built for a non-dynamic document.
          ctx.setDynamic(false);
          final GVTBuilder builder = new GVTBuilder();
          final GraphicsNode rootGN = builder.build(ctx, doc);

          // Asks Batik's renderer for antialiasing, quality rendering and pure stroke geometry
          // when painting the tree.
          rootGN.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
          rootGN.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
          rootGN.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

          final ConcreteImageRendererFactory r_factory = new ConcreteImageRendererFactory();
          // The pixel size is the document size times scale, rounded half up by adding 0.5 before
          // truncating. A document 100.3 units wide at scale 2 gives 200.6 + 0.5 = 201.1, so 201
          // pixels.
          final int width = (int)(scale * ctx.getDocumentSize().getWidth() + 0.5);
          final int height = (int)(scale * ctx.getDocumentSize().getHeight() + 0.5);
          final ImageRenderer renderer = r_factory.createStaticImageRenderer();
          renderer.getTransform().scale(scale, scale);
          renderer.updateOffScreen(width, height);
          renderer.setTree(rootGN);
          // The repaint area is the pixel size divided back by scale, 201 / 2 = 100.5 units, so it
          // spans the whole buffer including the rounded-up edge.
          renderer.repaint(new Rectangle2D.Float(0.0f, 0.0f, (float)(width / scale), (float)(height / scale)));
          final BufferedImage offScreen = renderer.getOffScreen();
          // When the renderer produced no image, an EmptyImage of the computed size is returned
          // instead of an SvgImage.
          if (offScreen==null) {
              return new EmptyImage(width, height);
          }
          // Converts the pixel data to non-premultiplied alpha before the surface wraps the image.
          offScreen.coerceData(false);
          final RoutingMode buffer = surface.wrap(offScreen, false);
          // The renderer is disposed only after its image has been wrapped by the surface.
          renderer.dispose();
          return new SvgImage(buffer);
      }
      catch (final IOException e) {
          throw e;
      }
      catch (final Throwable t) {
          throw new IOException(t);
      }
  }

  /**
   * Private, so instances come only from rasterize and always wrap a buffer returned by the
   * surface's wrap.
   */
  private SvgImage(final RoutingMode delegate) {
      this.delegate = delegate;
  }

  @Override
  public void dispose() {
      delegate.dispose();
  }

  @Override
  public void flush() {
      delegate.flush();
  }

  @Override
  public int getWidth2() {
      return delegate.getWidth2();
  }

  @Override
  public int getHeight2() {
      return delegate.getHeight2();
  }

  @Override
  public void drawImage(final Graphics g, final double x, final double y, final ImageOptions options) {
      delegate.drawImage(g, x, y, options);
  }

  @Override
  public void drawImageScaled(final Graphics g, final double x, final double y, final double scale) {
      delegate.drawImageScaled(g, x, y, scale);
  }

  @Override
  public void drawImageAt(final Graphics g, final double x, final double y) {
      delegate.drawImageAt(g, x, y);
  }

  /**
   * Paints the rasterized pixels onto a canvas of the renderer whose surface rasterized them.
   */
  @Override
  public void draw(final Canvas canvas, final double x, final double y, final ImageFilter filter) {
      ((DrawingContext) canvas).drawImage((MemoryImage) delegate, x, y, filter);
  }

  /**
   * Saves the canvas, moves its origin to (x, y), applies the scale and draws at the new origin
   * with no filter. It then restores the canvas, so the translation and scale don't affect later
   * drawing on it.
   */
  @Override
  public void draw(final Canvas canvas, final double x, final double y, final float scale) {
      canvas.save();
      canvas.translate(x, y);
      canvas.scale(scale);
      draw(canvas, 0.0, 0.0, (ImageFilter) null);
      canvas.restore();
  }

  @Override
  public PixelFormat getBuffer() {
      return delegate.getBuffer();
  }

  @Override
  public void writeTo(final File file, final Callback callback) {
      delegate.writeTo(file, callback);
  }

  @Override
  public void fillRect(final int x, final int y, final int w, final int h) {
      delegate.fillRect(x, y, w, h);
  }

  @Override
  public void filter(final RoutingMode buffer, final float[][] matrix, final Kernel type, final int a, final int b, final float adjust) {
      delegate.filter(buffer, matrix, type, a, b, adjust);
  }

  /**
   * begin() and end() must alternate. The inUse flag catches nested begin() calls when assertions
   * are enabled, and end() is forwarded to the delegate.
   */
  @Override
  public Graphics begin() {
      assert Asserts.checkState(!inUse);
      inUse = true;
      return delegate.begin();
  }


  @Override
  public void end() {
      assert Asserts.checkState(inUse);
      inUse = false;
      delegate.end();
  }

  private boolean inUse = false;

  /**
   * The buffer returned by the surface's wrap; the filter draw overload casts it to MemoryImage,
   * so that path requires it to be one.
   */
  private final RoutingMode delegate;
}
