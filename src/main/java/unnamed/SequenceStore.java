package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The sequences of a painter's content, found by a primary and a secondary key.
 */
public class SequenceStore
{
    private final Map<List<Object>, Sequence> sequences = new HashMap<>();

    /** The sequence under the keys; when there is none, a new one is made only if create is set. */
    public Sequence findSequence(final Object primaryKey, final Object secondaryKey, final boolean create)
    {
        // The pair as a list compares by both keys in order. A null key works, because list
        // equality and hashing handle nulls.
        final List<Object> key = java.util.Arrays.asList(primaryKey, secondaryKey);
        Sequence sequence = sequences.get(key);
        if (sequence == null && create)
        {
            sequence = new Sequence();
            sequences.put(key, sequence);
        }
        // Null when there is none and create is false.
        return sequence;
    }
}
