package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class VisitableNodeTest
{
    /** Visits document nodes only; answers each visit with the given result and records it. */
    private static final class NodeVisitor implements Visitor
    {
        final List<Object> seen = new ArrayList<>();
        final VisitResult answer;

        NodeVisitor(final VisitResult answer)
        {
            this.answer = answer;
        }

        public Object visit(final NodeVisit visit)
        {
            seen.add(visit.getNode());
            // A null answer means nothing was found, and handle is then not expected to be called.
            return answer;
        }

        public void handle(final VisitResult result)
        {
            seen.add(result);
        }

        /**
         * These callbacks do nothing, because this visitor only records node visits and results.
         */
        public void visitClip(Clip clip, double start, double end, Order first, Order second, boolean firstActive, boolean secondActive) { }
        public void visitQueuedClip(Queue queue, Clip clip, double start, double end, Order order, boolean firstActive, boolean secondActive) { }
        public void visitNamedFile(Queue queue, NamedFile file, String name, double start, double end, Order order) { }
        public void visitOrderedTarget(Frame frame, OrderedTarget target, double start, double end, Order order) { }
        public void visitResizeListener(Queue queue, ResizeListener listener, double start, double end, Order order) { }
        public void visitRangeTarget(Frame frame, RangeTarget target, double start, double end) { }
        public void visitSegment(Frame frame, Segment segment, double start, double end) { }
    }

    @Test
    void visitorHandlesOnlyResultsItFound()
    {
        final VisitableNode node = new VisitableNode(() -> false);
        final VisitResult result = new VisitResult() { };

        final NodeVisitor finding = new NodeVisitor(result);
        node.accept(finding);
        // A non-null result is handed back to handle after the visit, so the node comes first and
        // the result second.
        assertEquals(List.of(node, result), finding.seen);

        final NodeVisitor empty = new NodeVisitor(null);
        node.accept(empty);
        // With a null answer only the node is recorded.
        assertEquals(1, empty.seen.size());
        assertSame(node, empty.seen.get(0));
    }

    @Test
    void rootModuleIsRefused()
    {
        // The lambda reports a root module, so construction must fail. The AssertionError depends
        // on assertions being enabled.
        assertThrows(AssertionError.class, () -> new VisitableNode(() -> true));
    }
}
