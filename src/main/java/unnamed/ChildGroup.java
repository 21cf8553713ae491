package unnamed;

import java.util.List;

/**
 * A group of child nodes of a clip's content, such as the events of one take.
 */
public interface ChildGroup
{
    /**
     * The children in the group's order.
     */
    List<ChildNode> getChildren();
}
