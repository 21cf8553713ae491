package unnamed;

/**
 * A widget that answers pointer events on its areas with handlers.
 */
public interface DeviceWidgetListener
{
}
