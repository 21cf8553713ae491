/*
 * A plot view for a value parameter that registers with its owner's PlotHandler when added and
 * unregisters when removed. On paint it looks up the handler's item for the surface, invalidates
 * the handler if the width has changed since getLastSize last recorded it, creates a painter on
 * first use, and passes it geometry, value colors and curve codes. Every value, range, scale,
 * offset and change callback goes through refresh, which redraws and clears the painter's cached
 * state.
 */
package unnamed;

import com.drarovan.base.geom.Orientation;
import com.drarovan.base.geom.Size;
import com.drarovan.graphics.PaintEvent;
import com.drarovan.graphics.PaintSurface;

public class PlotView extends AbstractValueParameter2 implements PlotListener, Paintable {
    private PlotPainter painter;
    /**
     * Width recorded only by getLastSize; starting at 0 means any nonzero width on the first paint
     * triggers handler invalidation.
     */
    private int lastSize = 0;

    /**
     * The owner is set and initialize runs before complete; the invariant assertion only executes
     * when assertions are enabled.
     */
    public static PlotView create(final ParameterOwner6 owner) {
        final PlotView view = new PlotView();
        view.setup(owner);
        view.complete();
        assert Invariants2.check(view.invariantsHold());
        return view;
    }

    protected PlotView() {
    }

    protected final void setup(final ParameterOwner6 owner) {
        super.setOwner(owner);
        initialize();
    }

    @Override
    protected void onAdded() {
        super.onAdded();
        final PlotHandler handler = findHandler();
        if (handler != null)
            handler.register(this);
    }

    @Override
    protected void onRemoved() {
        final PlotHandler handler = findHandler();
        if (handler != null)
            handler.unregister(this);
        super.onRemoved();
    }

    private PlotHandler findHandler() {
        // Returns null when the owner's handler is not a PlotHandler, and each caller then skips
        // its handler work.
        if (this.getOwner().getHandler() instanceof PlotHandler handler)
            return handler;
        return null;
    }

    @Override
    protected boolean isPaintable() {
        return true;
    }

    @Override
    protected void paint(final PaintEvent event) {
        super.paint(event);
        final PlotHandler handler = findHandler();
        if (handler == null)
            return;
        final PaintSurface operation = event.getOperation();
        final PlotItem item = (PlotItem)handler.lookup(operation);
        assert DebugChecks.check(item != null);
        // Repeats the asserted condition so that, with assertions disabled, a missing item still
        // ends painting early.
        if (item == null)
            return;

        // The handler's cached content is stale once the width differs from the last reported one
        final int size = (int)getWidth();
        // lastSize is not updated here, so invalidate repeats on every paint until getLastSize is
        // called; e.g. lastSize 0 and width 200 invalidates.
        if (lastSize != size)
            handler.invalidate();

        // The painter is created once and attached to the first paint's surface; later paints
        // reuse it.
        if (painter == null) {
            painter = new PlotPainter();
            painter.attach(operation);
        }

        // For example, an owner offset of 2.0 and an event scale of 1.5 give 3.0.
        final double scale = getOwner().getOffset() * event.getScale();

        final ParameterOwner6 owner = getOwner();
        final CurveShape owner0 = owner.getShape();
        // LINEAR is used unless the owner's source is a CurveSource.
        CurveShape shape = CurveShape.LINEAR;
        if (owner.getSource() instanceof CurveSource source) {
            shape = source.getShape();
        }
        final Color defaultColor = getFormatter().withValue((float)getDefaultValue());
        final Color minColor = getFormatter().withValue((float)getMinValue());
        final Color maxColor = getFormatter().withValue((float)getMaxValue());


        final double padding = getPadding(Orientation.VERTICAL);
        final double inset = getInset(Orientation.VERTICAL);
        painter.paint(event, item, (int)getWidth(), (int)getHeight(), !isEnabled(), isToggled(), scale, getBase(), getOffset(),
                (int)getStart(), (int)getEnd(), owner0.getCode(), shape.getCode(), getValue(), defaultColor, minColor, maxColor, padding, inset, getIndex());
    }

    @Override
    protected Size getMinSize() {
        // Minimum and preferred sizes are both 50 by 25, while maximum sizes are unbounded.
        return new Size(50L, 25L);
    }

    @Override
    protected Size getMaxSize() {
        return new Size(Long.MAX_VALUE, Long.MAX_VALUE);
    }

    @Override
    protected Size getPrefSize() {
        return new Size(50L, 25L);
    }

    @Override
    protected Size getPrefMaxSize() {
        return new Size(Long.MAX_VALUE, Long.MAX_VALUE);
    }

    public Color getFormatter() {
        // Builds a new Color from the factory on each call, so paint creates three of them.
        return this.getColorFactory().create(this);
    }

    @Override
    public void markDirty() {
        redraw();
    }

    @Override
    public int getLastSize() {
        assert DebugChecks.check(this.isReady());
        // Recording the width here clears the mismatch that makes paint invalidate the handler.
        lastSize = (int)getWidth();
        return lastSize;
    }

    @Override
    protected void onValueChanged(double value) {
        super.onValueChanged(value);
        refresh();
    }

    @Override
    protected void onDefaultValueChanged(double value) {
        super.onDefaultValueChanged(value);
        refresh();
    }

    @Override
    protected void onMinValueChanged(double value) {
        super.onMinValueChanged(value);
        refresh();
    }

    @Override
    protected void onMaxValueChanged(double value) {
        super.onMaxValueChanged(value);
        refresh();
    }

    @Override
    protected void onScaleChanged(double value) {
        super.onScaleChanged(value);
        refresh();
    }

    @Override
    protected void onOffsetChanged(double value) {
        super.onOffsetChanged(value);
        refresh();
    }

    @Override
    public void onChange(Change change) {
        super.onChange(change);
        refresh();
    }

    private void refresh() {
        redraw();
        // painter is null until the first paint, so there is no cache to clear before then.
        if (painter != null)
            painter.invalidate();
    }

}
