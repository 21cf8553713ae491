/*
 * Shared audio-clip selection, built on the first getInstance call from the application's
 * audio-clip selection model and reused afterwards; it always reports itself disabled.
 */
package unnamed;

import com.drarovan.flt.app.Application;

public class AudioClipSelection extends AbstractPairSelection
{

  private AudioClipSelection( Track clip )
  {
    super( clip );
  }


  /**
   * isEnabled and isDisabled return fixed opposite constants, the reverse of SampleSelection.
   */
  protected boolean isEnabled() { return false; }


  protected boolean isDisabled() { return true; }


  public static AudioClipSelection getInstance()
  {
    if ( instance == null )
    {
      instance = new AudioClipSelection( Application.getInstance().getSelectionModels()
        .getAudioClips() );

    }
    return instance;
  }

  private static AudioClipSelection instance;
}
