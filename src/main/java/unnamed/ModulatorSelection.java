/*
 * Shared modulator selection, created on the first getInstance call from the application's
 * modulator selection model and reused on every later call.
 */
package unnamed;

import com.drarovan.flt.app.Application;

public class ModulatorSelection extends ClipPairBase
{

  private ModulatorSelection( Track clip )
  {
    super( clip );
  }


  public static ModulatorSelection getInstance()
  {
    if ( instance == null )
    {
      instance = new ModulatorSelection( Application.getInstance().getSelectionModels()
        .getModulators() );

    }
    return instance;
  }

  private static ModulatorSelection instance;
}
