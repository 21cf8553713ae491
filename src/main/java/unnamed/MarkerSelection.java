/*
 * Shared marker selection, built once from the application's marker selection model on the first
 * getInstance call and reused for every later call.
 */
package unnamed;

import com.drarovan.flt.app.Application;

public class MarkerSelection extends AbstractSelection
{

  private MarkerSelection( Track clip )
  {
    super( clip );
  }


  public static MarkerSelection getInstance()
  {
    if ( instance == null )
    {
      instance = new MarkerSelection( Application.getInstance().getSelectionModels()
        .getMarkers() );

    }
    return instance;
  }

  private static MarkerSelection instance;
}
