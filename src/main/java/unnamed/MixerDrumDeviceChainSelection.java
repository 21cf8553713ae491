/*
 * Mixer variant of the drum-chain selection, built lazily from the mixer drum-chain model, with
 * its own context key built on DRUM_CHAIN_SELECTION.
 */
package unnamed;

import com.drarovan.flt.app.Application;

public class MixerDrumDeviceChainSelection extends DrumDeviceChainSelection
{

  private MixerDrumDeviceChainSelection( Host host )
  {
    super( host );
  }


  /**
   * DrumDeviceChainSelection.getInstance returns the non-mixer instance instead, because each
   * class holds its own private instance field.
   */
  public static MixerDrumDeviceChainSelection getMixerDrumChainInstance()
  {
    if ( instance == null )
    {
      instance = new MixerDrumDeviceChainSelection( Application.getInstance().getSelectionModels()
        .getMixerDrumChains() );

    }
    return instance;
  }


  public ContextKey getSelectionKey() { return MIXER_DRUM_CHAIN_SELECTION; }


  /**
   * Returns the same name as the parent class.
   */
  public String getDisplayName() { return "Drum Chain"; }


  public static final ContextKey MIXER_DRUM_CHAIN_SELECTION = new ContextKey( "mixer_drum_device_chain_selection", DRUM_CHAIN_SELECTION );

  private static MixerDrumDeviceChainSelection instance;

}
