package unnamed;

/**
 * A widget that shows a modulation target and answers pointer events on its areas with handlers.
 */
public interface TargetWidgetListener
{
}
