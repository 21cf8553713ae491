package unnamed;

/**
 * A view component whose state can be copied and whose kind describes its properties.
 */
public interface ViewState {

    /**
     * Gives a separate state of the same kind.
     */
    ViewState copy();

    /**
     * Describes the state's properties.
     */
    Object getKind();

}
