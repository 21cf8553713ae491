package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drarovan.ramona.core.AbstractNode;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ListenerSubscriptionTest
{
    /** A control target that records the changes it hears. */
    private static final class Target implements ControlTarget, ChangeListener
    {
        final Object space;
        final List<String> calls = new ArrayList<>();

        Target(final Object space)
        {
            this.space = space;
        }

        @Override
        public Object getSpace()
        {
            return space;
        }

        /**
         * Both space getters return the same value, so the result does not depend on which one the
         * filter reads.
         */
        @Override
        public Object getActiveSpace()
        {
            return space;
        }

        @Override
        public void beginChange(final AbstractNode node)
        {
            calls.add("begin");
        }

        @Override
        public void endChange(final AbstractNode node)
        {
            calls.add("end");
        }
    }

    @Test
    void inTheRootSpaceOnlyTargetsWithoutASpaceHearChangesWhileAttached()
    {
        final DocumentEngine engine = new DocumentEngine();
        // In root-space mode only entries whose target has a null space are told of changes.
        final ListenerSubscription subscription = new ListenerSubscription(engine, ListenerFlags.ROOT_SPACE);
        final Target free = new Target(null);
        final Target bound = new Target("space");
        subscription.addEntry(new ControlEntry(new Port(), free));
        subscription.addEntry(new ControlEntry(new Port(), bound));
        final NodeHandle handle = new NodeHandle(new Port());

        // Changes reach targets only between attach and detach. The begin fired after detach must
        // reach nobody.
        subscription.attach(handle);
        engine.fireChangeBegin(0.0);
        engine.fireChangeEnd(1.0);
        subscription.detach(handle);
        engine.fireChangeBegin(2.0);

        assertEquals(List.of("begin", "end"), free.calls);
        // The bound target has a space, so it is filtered out even while attached.
        assertEquals(List.of(), bound.calls);
    }
}
