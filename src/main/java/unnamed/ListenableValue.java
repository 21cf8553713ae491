/*
 * Declares an observable item that exposes its source and accepts value listeners.
 */
package unnamed;

public interface ListenableValue extends ObservableItem
{
    SizedLayoutItem getSource();

    void addListener(ValueListener valueListener);

    void removeListener(ValueListener valueListener);
}
