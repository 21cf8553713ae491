/*
 * Shared playhead selection, built on the first getInstance call from the application's playhead
 * selection model and reused on every later call.
 */
package unnamed;

import com.drarovan.flt.app.Application;

public class PlayheadSelection extends PlayheadBase
{

  private PlayheadSelection( Track clip )
  {
    super( clip );
  }


  public static PlayheadSelection getInstance()
  {
    if ( instance == null )
    {
      instance = new PlayheadSelection( Application.getInstance().getSelectionModels()
        .getPlayheads() );

    }
    return instance;
  }

  private static PlayheadSelection instance;
}
