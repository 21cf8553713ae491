package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The groups of links through which a note passes its values on.
 */
public class LinkSet
{
    private final List<Group> groups = new ArrayList<>();

    public List<Group> getGroups()
    {
        // Returns the live list, not a copy; changes made through it alter the set.
        return groups;
    }

    public void addGroup(Group group)
    {
        groups.add(group);
    }
}
