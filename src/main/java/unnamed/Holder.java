package unnamed;

/**
 * Something that holds an object, such as the container of a device.
 */
public interface Holder {
}
