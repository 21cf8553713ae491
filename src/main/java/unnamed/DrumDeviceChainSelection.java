/*
 * Shared drum-chain selection, built lazily from the drum-chain selection model and shown as "Drum
 * Chain", with its own context key built on CHAIN_SELECTION.
 */
package unnamed;

import com.drarovan.flt.app.Application;

public class DrumDeviceChainSelection extends CoreSelection
{

  /**
   * Protected so MixerDrumDeviceChainSelection can extend it; that subclass keeps its own private
   * instance field.
   */
  protected DrumDeviceChainSelection( Host host )
  {
    super( host );
  }


  public static DrumDeviceChainSelection getInstance()
  {
    if ( instance == null )
    {
      instance = new DrumDeviceChainSelection( Application.getInstance().getSelectionModels()
        .getDrumChains() );

    }
    return instance;
  }


  public String getDisplayName() { return "Drum Chain"; }


  public static final ContextKey DRUM_CHAIN_SELECTION = new ContextKey( "drum_device_chain_selection", CoreSelection.CHAIN_SELECTION );

  private static DrumDeviceChainSelection instance;
}
