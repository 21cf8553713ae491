package unnamed;

import java.util.List;

/**
 * A timeline whose children are walked forwards or backwards, with an optional anchor child.
 */
public interface Timeline
{
    Anchor getAnchor();

    /**
     * True when a walk visits only the children listed for its direction.
     */
    boolean isFiltered();

    List getForwardChildren();

    List getReverseChildren();
}
