package unnamed;

/**
 * Something that can be the owner of an object.
 */
public interface Owned {
}
