/*
 * Shared launcher-clip selection, built lazily from the launcher-clip selection model, that
 * reports its own context key and puts the launch action ahead of the inherited clip actions.
 */
package unnamed;

import com.drarovan.flt.app.Application;
import java.util.List;

public class LauncherClipSelection extends LauncherBase
{

  /**
   * Protected so subclasses can be built; getInstance only ever creates this class.
   */
  protected LauncherClipSelection( Track clip )
  {
    super( clip );
  }


  public static LauncherClipSelection getInstance()
  {
    if ( instance == null )
    {
      instance = new LauncherClipSelection( Application.getInstance().getSelectionModels()
        .getLauncherClips() );

    }
    return instance;
  }


  public ContextKey getSelectionKey() { return LAUNCHER_CLIP_SELECTION; }


  protected void addClipActions( List actions )
  {
    // Added before the super call, so LAUNCH comes before the inherited clip actions.
    actions.add( LauncherActions.LAUNCH );
    super.addClipActions( actions );
  }


  public static final ContextKey LAUNCHER_CLIP_SELECTION = new ContextKey( "launcher_clip_selection", LauncherBase.CLIP_SELECTION );

  private static LauncherClipSelection instance;
}
