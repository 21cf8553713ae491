package unnamed;

/**
 * An item handed out by a Carrier.
 */
public interface CarriedItem {
}
