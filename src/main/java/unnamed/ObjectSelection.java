package unnamed;

import java.util.List;

/**
 * The objects a selection action works on.
 */
public interface ObjectSelection
{
    /**
     * A raw list; no element type is given.
     */
    List getObjects();
}
