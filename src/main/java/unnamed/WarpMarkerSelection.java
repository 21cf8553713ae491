package unnamed;

import com.drarovan.flt.app.Application;

/**
 * Shared warp-marker selection, built on the first getInstance call from the application's
 * warp-marker selection model and reused on every later call.
 */
public class WarpMarkerSelection extends AbstractSelection
{

  private WarpMarkerSelection( Track event )
  {
    super( event );
  }


  public static WarpMarkerSelection getInstance()
  {
    if ( instance == null )
    {
      instance = new WarpMarkerSelection( Application.getInstance().getSelectionModels()
        .getWarpMarkers() );

    }
    return instance;
  }

  private static WarpMarkerSelection instance;
}
