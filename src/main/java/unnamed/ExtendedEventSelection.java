/*
 * Abstract EventSelection subtype whose constructor only forwards the track.
 */
package unnamed;

public abstract class ExtendedEventSelection extends EventSelection
{

  protected ExtendedEventSelection( Track clip )
  {
    super( clip );
  }
}
