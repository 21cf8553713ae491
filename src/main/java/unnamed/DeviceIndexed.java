package unnamed;

/**
 * A device whose name is found by index in a name table.
 */
public interface DeviceIndexed {

    /**
     * Index into a name table, not the name itself.
     */
    int getNameId();
}
