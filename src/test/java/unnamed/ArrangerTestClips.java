package unnamed;

import com.drarovan.ramona.core.ItemContainer;
import java.util.ArrayList;
import java.util.List;

/**
 * Clips and a lane of them for the arranger editing tests.
 */
final class ArrangerTestClips
{
    /**
     * Only a holder for the nested types.
     */
    private ArrangerTestClips()
    {
    }

    /** A lane of clips. */
    static final class ClipLane implements ItemContainer
    {
        private final List<Object> items = new ArrayList<>();

        @Override
        public List getItems()
        {
            // The live list, so tests add to it and check it directly.
            return items;
        }
    }

    /** A clip at a time. */
    static final class TestClip implements SelectableItem
    {
        private double time;

        TestClip(final double time)
        {
            this.time = time;
        }

        @Override
        public double getTime()
        {
            return time;
        }

        @Override
        public void setTime(final double time)
        {
            // Paste moves the copy by setting its time.
            this.time = time;
        }

        @Override
        public SelectableItem copyItem()
        {
            // A new clip with the same time, so tests can tell the copy from the original.
            return new TestClip(time);
        }
    }
}
