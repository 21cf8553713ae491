package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of links.
 */
public class Group
{
    private final List<Link> links = new ArrayList<>();

    /**
     * Returns the live list, so changing it changes the group.
     */
    public List<Link> getLinks()
    {
        return links;
    }

    public void addLink(Link link)
    {
        links.add(link);
    }
}
