package unnamed;

import java.util.List;

/**
 * Something that can hold the keyboard focus and tells which contexts apply while it does.
 */
public interface Focusable
{
    /** Adds the context keys that apply while this has the focus. */
    void collectContexts(List contexts);
}
