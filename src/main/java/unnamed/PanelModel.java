/*
 * Panel model built by create, which runs initialize with the panel type, then complete, and then
 * asserts that the resulting state is valid. initialize applies the base defaults before
 * installing the default style, behavior and renderer.
 */
package unnamed;

public class PanelModel extends PanelBase implements Lifecycle
{

  protected PanelModel()
  {

  }


  protected final void initialize( int panelType )
  {
    super.initDefaults();
    setPanelType( panelType );
    setStyle( (Style) Styles.defaultStyle() );
    setBehavior( (Behavior) Behaviors.defaultBehavior() );
    setRenderer( (Renderer) Renderers.defaultRenderer() );
  }


  protected void onSetup()
  {
    // On setup, the panel registers itself in its registry with the flag true.
    getRegistry().register( this, true );
  }


  public static PanelModel create( int panelType )
  {
    final PanelModel provider = new PanelModel();
    provider.initialize( panelType );
    provider.complete();
    assert Validation.isValid( provider.getState() );
    return provider;
  }

}
