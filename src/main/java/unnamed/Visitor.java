package unnamed;

/**
 * Receives the nodes of a timeline walk, one call per kind of node, with the span and orders of
 * the visit.
 */
public interface Visitor
{
    /**
     * Start and end bound the node within the walk; the orders and active flags are passed as they
     * come for each of the two sides.
     */
    void visitClip(Clip clip, double start, double end, Order first, Order second, boolean firstActive, boolean secondActive);

    void visitQueuedClip(Queue queue, Clip clip, double start, double end, Order order, boolean firstActive, boolean secondActive);

    void visitNamedFile(Queue queue, NamedFile file, String name, double start, double end, Order order);

    void visitOrderedTarget(Frame frame, OrderedTarget target, double start, double end, Order order);

    void visitResizeListener(Queue queue, ResizeListener listener, double start, double end, Order order);

    void visitRangeTarget(Frame frame, RangeTarget target, double start, double end);

    void visitSegment(Frame frame, Segment segment, double start, double end);

    /** Visits a document node; a result other than null is handed back through handle. */
    Object visit(NodeVisit visit);

    /**
     * Called only for results that visit returned other than null.
     */
    void handle(VisitResult result);
}
