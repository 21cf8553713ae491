/*
 * Shared loop-region selection, built lazily from the application's loop-region selection model,
 * that reports its own context key.
 */
package unnamed;

import com.drarovan.flt.app.Application;

public class LauncherClipLoopRegionSelection extends LoopRegionBase
{

  private LauncherClipLoopRegionSelection( Track clip )
  {
    super( clip );
  }


  public static LauncherClipLoopRegionSelection getInstance()
  {
    if ( instance == null )
    {
      instance = new LauncherClipLoopRegionSelection( Application.getInstance().getSelectionModels()
        .getLoopRegions() );

    }
    return instance;
  }


  public ContextKey getSelectionKey() { return LOOP_REGION_SELECTION; }


  /**
   * The second argument ties this key to EventSelection.EVENT_SELECTION, although the class
   * extends LoopRegionBase, not EventSelection.
   */
  public static final ContextKey LOOP_REGION_SELECTION = new ContextKey( "launcher_clip_loop_region_selection", EventSelection.EVENT_SELECTION );

  private static LauncherClipLoopRegionSelection instance;

}
