package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class TraversalTest
{
    /** Records which child was visited; stops the walk after a given number of visits. */
    private static final class Recorder
    {
        final List<String> visits = new ArrayList<>();
        int stopAfter = Integer.MAX_VALUE;
    }

    /**
     * Proxy child: visitClip records its name, while equals and hashCode use identity so the walk
     * can find the anchor in the list; any other call returns the name.
     */
    private static Anchor child(final Recorder recorder, final String name)
    {
        return (Anchor) java.lang.reflect.Proxy.newProxyInstance(Anchor.class.getClassLoader(),
            new Class<?>[] {Anchor.class}, (proxy, method, args) -> {
                if (method.getName().equals("visitClip"))
                {
                    recorder.visits.add(name);
                    return null;
                }
                if (method.getName().equals("equals"))
                {
                    return proxy == args[0];
                }
                if (method.getName().equals("hashCode"))
                {
                    return System.identityHashCode(proxy);
                }
                return name;
            });
    }

    /**
     * Both directions get the same list, so any difference in visit order comes from the walk
     * itself.
     */
    private static Timeline timeline(final Anchor anchor, final List<Anchor> children, final boolean filtered)
    {
        return new Timeline()
        {
            public Anchor getAnchor()
            {
                return anchor;
            }

            public boolean isFiltered()
            {
                return filtered;
            }

            public List getForwardChildren()
            {
                return children;
            }

            public List getReverseChildren()
            {
                return children;
            }
        };
    }

    private static Clip clip(final Recorder recorder, final boolean forwards)
    {
        // Only the walk's direction and end are asked of the clip.
        return (Clip) java.lang.reflect.Proxy.newProxyInstance(Clip.class.getClassLoader(),
            new Class<?>[] {Clip.class}, (proxy, method, args) -> {
                if (method.getName().equals("isForwards"))
                {
                    return forwards;
                }
                if (method.getName().equals("isDone"))
                {
                    // The clip reports done as soon as the recorded visits reach stopAfter.
                    return recorder.visits.size() >= recorder.stopAfter;
                }
                // Any other call fails the test, so the walk may ask the clip only for its
                // direction and whether it is done.
                throw new UnsupportedOperationException(method.getName());
            });
    }

    @Test
    void anchorIsVisitedLastForwardsAndFirstBackwards()
    {
        final Recorder recorder = new Recorder();
        final Anchor anchor = child(recorder, "anchor");
        final List<Anchor> children = List.of(child(recorder, "a"), anchor, child(recorder, "b"));

        new ClipPairVisit(timeline(anchor, children, false), clip(recorder, true), 0, 4,
            Order.FORWARD, Order.FORWARD, true, true).traverse();
        // Going forwards, the anchor is visited last even though it sits in the middle of the
        // list.
        assertEquals(List.of("a", "b", "anchor"), recorder.visits);

        recorder.visits.clear();
        new ClipPairVisit(timeline(anchor, children, false), clip(recorder, false), 0, 4,
            Order.FORWARD, Order.FORWARD, true, true).traverse();
        // Going backwards, the anchor comes first and then the other children in reverse order.
        assertEquals(List.of("anchor", "b", "a"), recorder.visits);
    }

    @Test
    void walkStopsWhenDoneAndFilteredAnchorIsSkipped()
    {
        final Recorder recorder = new Recorder();
        recorder.stopAfter = 1;
        final Anchor anchor = child(recorder, "anchor");
        final List<Anchor> children = List.of(child(recorder, "a"), child(recorder, "b"));

        new ClipPairVisit(timeline(anchor, children, false), clip(recorder, false), 0, 4,
            Order.FORWARD, Order.FORWARD, true, true).traverse();
        // The anchor is not in this list yet is still visited first backwards, and with stopAfter
        // at 1 the walk ends right after it.
        assertEquals(List.of("anchor"), recorder.visits);

        recorder.visits.clear();
        recorder.stopAfter = Integer.MAX_VALUE;
        // Filtered: the anchor is skipped, so only the two children are visited.
        new ClipPairVisit(timeline(anchor, children, true), clip(recorder, true), 0, 4,
            Order.FORWARD, Order.FORWARD, true, true).traverse();
        assertEquals(List.of("a", "b"), recorder.visits);
    }
}
