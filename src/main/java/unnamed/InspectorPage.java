package unnamed;

/**
 * A page of the device inspector: built once, then shown through its root component.
 */
public interface InspectorPage
{
    /**
     * The component the page is shown through.
     */
    Component getRoot();
}
