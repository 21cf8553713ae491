package unnamed;

import java.util.List;

/**
 * Master list of the library metadata.
 */
public interface MasterListInterface
{
    /**
     * Raw list: this interface fixes no element type.
     */
    List getItems();
}
