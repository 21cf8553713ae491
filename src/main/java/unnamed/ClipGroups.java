package unnamed;

import java.util.List;

/**
 * The groups of a clip container.
 */
public interface ClipGroups
{
    List<ChildGroup> toList();
}
