package unnamed;

import java.util.List;

/**
 * Sources that belong together, such as the channels of one recording.
 */
public interface SourceGroup
{
    /**
     * This is a raw list, so the types of the members are not checked here.
     */
    List getMembers();
}
