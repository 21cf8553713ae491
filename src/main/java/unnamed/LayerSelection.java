/*
 * Shared device-layer selection, built lazily from the layer selection model, that is shown as
 * "Layer" and keyed by LAYER_SELECTION, which is built on CHAIN_SELECTION.
 */
package unnamed;

import com.drarovan.flt.app.Application;

public class LayerSelection extends CoreSelection
{

  public static LayerSelection getInstance()
  {
    if ( instance == null )
    {
      instance = new LayerSelection( Application.getInstance().getSelectionModels()
        .getLayers() );

    }
    return instance;
  }

  /**
   * Protected so MixerDeviceLayerSelection can extend it; that subclass keeps a separate instance
   * field and getter.
   */
  protected LayerSelection( Host host )
  {
    super( host );
  }


  public ContextKey getSelectionKey() { return LAYER_SELECTION; }


  public String getDisplayName() { return "Layer"; }


  public static final ContextKey LAYER_SELECTION = new ContextKey( "device_layer_selection", CoreSelection.CHAIN_SELECTION );

  private static LayerSelection instance;
}
