/*
 * Extends MarkerModel and adds no members, giving it a separate type name.
 */
package unnamed;

public interface NoteLaneMarker extends MarkerModel
{

}
