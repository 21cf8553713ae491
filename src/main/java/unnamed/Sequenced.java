package unnamed;

/**
 * An item that has a place in a sequence.
 */
public interface Sequenced {
}
