package unnamed;

/**
 * The node that owns value parameters; it keeps the history their changes go to.
 */
public interface ParameterOwner6 extends HistoryContext
{
    /** What handles the owner's views (a {@link PlotHandler} for plotted values), or null. */
    Object getHandler();

    /** The factor the owner's values are shown at. */
    double getOffset();

    /** The shape of the owner's curve. */
    CurveShape getShape();

    /** Where the owner's values come from (a {@link CurveSource} when they follow a curve), or null. */
    Object getSource();
}
