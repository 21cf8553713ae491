/*
 * Shared grid selection, built on the first getInstance call from the application's grid selection
 * model and then reused for every later call.
 */
package unnamed;

import com.drarovan.flt.app.Application;

public class GridSelection extends GridBase
{

  private GridSelection( Track clip )
  {
    super( clip );
  }


  public static GridSelection getInstance()
  {
    if ( instance == null )
    {
      instance = new GridSelection( Application.getInstance().getSelectionModels()
        .getGrid() );

    }
    return instance;
  }

  private static GridSelection instance;
}
