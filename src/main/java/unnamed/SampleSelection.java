/*
 * Shared sample selection, built lazily from the application's sample selection model, that always
 * reports itself enabled.
 */
package unnamed;

import com.drarovan.flt.app.Application;

public class SampleSelection extends AbstractPairSelection
{

  private SampleSelection( Track clip )
  {
    super( clip );
  }


  /**
   * Fixed opposite constants, the reverse of AudioClipSelection.
   */
  protected boolean isEnabled() { return true; }


  protected boolean isDisabled() { return false; }


  public static SampleSelection getInstance()
  {
    if ( instance == null )
    {
      instance = new SampleSelection( Application.getInstance().getSelectionModels()
        .getSamples() );

    }
    return instance;
  }

  private static SampleSelection instance;
}
