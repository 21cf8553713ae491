/*
 * Abstract selection type that only passes its model object to SelectionBase.
 */
package unnamed;

public abstract class SelectionMarker extends SelectionBase {
    protected SelectionMarker(final Object model) {
        super(model);
    }
}
