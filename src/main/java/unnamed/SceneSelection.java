/*
 * Shared scene selection, built on the first getInstance call from the application's scene
 * selection model and then reused.
 */
package unnamed;

import com.drarovan.flt.app.Application;

public class SceneSelection extends SceneBase
{

  private SceneSelection( Host host )
  {
    super( host );
  }


  public static SceneSelection getInstance()
  {
    if ( instance == null )
    {
      instance = new SceneSelection( Application.getInstance().getSelectionModels().getScenes() );
    }
    return instance;
  }

  private static SceneSelection instance;
}
