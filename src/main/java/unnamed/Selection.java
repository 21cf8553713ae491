package unnamed;

/**
 * The items selected in a host.
 */
public interface Selection {
    /** The selected items that are instances of the type, in selection order. */
    java.util.List getItemsOfType(Class type);
}
