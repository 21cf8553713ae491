/*
 * Paint callback for widgets; the two resize callbacks default to doing nothing, so an implementer
 * only has to write paint.
 */
package unnamed;

public interface ResizeListener extends WidgetListener, Traversable {

    void paint(RenderTarget target, DocumentPainter painter, double x, double y, double width, double height, double scaleX, double scaleY, int flags, boolean enabled, boolean focused);

    default void onResize(final double width, final double height) { }

    default void onResizeEnd(final double width, final double height) { }
}
