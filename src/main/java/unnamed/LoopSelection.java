/*
 * Shared loop selection, built on the first getInstance call from the application's loop selection
 * model and returned unchanged on every later call.
 */
package unnamed;

import com.drarovan.flt.app.Application;

public class LoopSelection extends LoopBase
{

  private LoopSelection( Track clip )
  {
    super( clip );
  }


  public static LoopSelection getInstance()
  {
    if ( instance == null )
    {
      instance = new LoopSelection( Application.getInstance().getSelectionModels()
        .getLoops() );

    }
    return instance;
  }

  private static LoopSelection instance;

}
