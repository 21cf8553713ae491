/*
 * Editing contract for a curve of breakpoints, each given by time, value and direction. Shaped
 * variants take an extra int mode, and the contract also covers reading the value at a time and
 * moving a breakpoint.
 */
package unnamed;

import java.util.List;

public interface CurveEditor extends EditableModel {
    @Override
    List getBreakpoints();

    ItemInfo addBreakpoint(double time, double value, double direction, ClipModel clip);

    void setBreakpoint(double time, double value, double direction);

    void clearBreakpoints();

    void finish();

    void addShapedBreakpoint(double time, double value, double direction, int mode, ClipModel clip);

    void setShape(double time, double value, double direction, int mode);

    NodeView getBounds();

    double valueAt(double time, boolean clamp);

    void moveBreakpoint(double time, double target, boolean clipBoundary, boolean preserveValue);
}
