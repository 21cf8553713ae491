package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The references a selection holds, in the order they were added.
 */
public class SelectionRefs
{
    private final List<SelectionItem> refs = new ArrayList<>();

    public List<SelectionItem> getRefs()
    {
        // A read-only view, not a snapshot: later adds and clears show through it.
        return Collections.unmodifiableList(refs);
    }

    public void add(final SelectionItem ref)
    {
        refs.add(ref);
    }

    public void clear()
    {
        refs.clear();
    }
}
