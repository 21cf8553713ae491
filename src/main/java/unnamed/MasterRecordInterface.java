package unnamed;

import java.util.List;

/**
 * Master record of the library metadata.
 */
public interface MasterRecordInterface
{
    /**
     * Raw list: this interface fixes no element type.
     */
    List getItems();
}
