/*
 * Mixer variant of the layer selection, with its own instance built lazily from the mixer-layer
 * model and its own context key built on LAYER_SELECTION.
 */
package unnamed;

import com.drarovan.flt.app.Application;

public class MixerDeviceLayerSelection extends LayerSelection
{

  private MixerDeviceLayerSelection( Host host )
  {
    super( host );
  }


  /**
   * Separate from LayerSelection.getInstance, which still returns the plain layer instance,
   * because each class keeps its own private instance field.
   */
  public static MixerDeviceLayerSelection getMixerLayerInstance()
  {
    if ( instance == null )
    {
      instance = new MixerDeviceLayerSelection( Application.getInstance().getSelectionModels()
        .getMixerLayers() );

    }
    return instance;
  }


  public ContextKey getSelectionKey() { return MIXER_LAYER_SELECTION; }


  public String getDisplayName() { return "Layer"; }


  public static final ContextKey MIXER_LAYER_SELECTION = new ContextKey( "mixer_device_layer_selection", LAYER_SELECTION );

  private static MixerDeviceLayerSelection instance;
}
