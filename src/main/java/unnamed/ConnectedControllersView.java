/*
 * Declares an empty subtype of WidgetView that adds no members of its own.
 */
package unnamed;

public interface ConnectedControllersView extends WidgetView
{
}
