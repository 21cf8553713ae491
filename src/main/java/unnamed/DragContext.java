package unnamed;

/**
 * What a drag that starts on a widget takes place in: the component it started on.
 */
public interface DragContext
{
    /**
     * The component the drag started on, which can differ from the one under the pointer.
     */
    Component getSource();
}
