package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.platform.DataBuffer;
import org.junit.jupiter.api.Test;

class SignalProcessorTest
{
    /**
     * A state listener asking for a fixed count and counting how often its state changes.
     */
    private static final class Listener implements StateListener
    {
        Listener (final int required)
        {
            this.required = required;
        }

        @Override
        public int getRequiredCount ()
        {
            return required;
        }

        @Override
        public void onStateChanged ()
        {
            changes++;
        }

        final int required;
        int changes;
    }

    @Test
    void listenersAcquireTheNodeAndSizeItsState ()
    {
        final SignalProcessor processor = SignalProcessor.create ();
        // The processor is created with four ports.
        assertEquals (4, processor.getPorts ().size ());
        processor.setSampleCount (10);
        final Listener small = new Listener (1);
        final Listener large = new Listener (3);
        processor.addListener (small);
        processor.addListener (large);
        // The node is in use while at least one listener is attached.
        assertTrue (processor.getNode ().isUsed ());
        // Both sizes fit 20 + 4 × 2 × count × samples with the largest required count: 20 + 4 × 2
        // × 3 × 10 = 260.
        assertEquals (260, processor.getSerializedSize ());
        // Adding the larger listener changed its state once.
        assertEquals (1, large.changes);

        processor.removeListener (large);
        // With only the count-1 listener left: 20 + 4 × 2 × 1 × 10 = 100.
        assertEquals (20 + 4 * 2 * 10, processor.getSerializedSize ());
        processor.removeListener (small);
        // Removing the last listener releases the node.
        assertFalse (processor.getNode ().isUsed ());
    }

    @Test
    void readStateReplacesAStaleActiveCount ()
    {
        final SignalProcessor processor = SignalProcessor.create ();
        processor.setSampleCount (2);
        final Listener listener = new Listener (2);
        processor.addListener (listener);
        // The saved state is current right after it is saved.
        final DataBuffer state = processor.saveState ();
        assertTrue (processor.isStateCurrent ());

        // Removing the listener after saving makes the saved active count stale.
        processor.removeListener (listener);
        processor.readState (state);
        // readState writes the current count of zero into the buffer at position 4.
        assertEquals (0, state.readIntAt (4));
    }
}
