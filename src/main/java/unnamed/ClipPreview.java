/*
 * When executed, builds a sample lane over a placeholder audio file on the given channel and adds
 * it to the owning document; undo removes a lane through the document again.
 */
package unnamed;

import java.io.File;

/**
 * A command that adds a lane backed by a dummy audio file to the owning document;
 * undoing it removes the lane again.
 */
class ClipPreview extends com.drarovan.flt.document.core.master.MasterCommand
{
  public ClipPreview(Document owner, int channel)
  {
    super(owner.getMaster());
    assert DebugChecks.verify(
        (com.drarovan.base.sound.SoundUtils.isValidChannel(channel)));
    this.owner = owner;
    this.channel = channel;
  }


  public Document getOwner()
  {
    return owner;
  }


  @Override
  public void execute()
  {
    voice =
      SampleLane.create(
        SampleData.from(
          com.drarovan.flt.document.core.master.AudioSource.from(
            com.drarovan.flt.document.core.master.AudioFile.create(dummyFile, 0.0, 44100, 2))),
          null, channel, channel,
          1, 127, 0, 127,
          0, 0, 0, 0, 0, 0,
          PlayMode2.ALWAYS_PLAY, 0.0, 0.0, 0.0);
    owner.addLane(voice);
  }


  /**
   * Works only after execute has created the lane. It leaves the stored channel field unchanged,
   * so a later execute still uses the channel given to the constructor.
   */
  public void setChannel(int channel)
  {
    voice.setFirstChannel(channel);
    voice.setLastChannel(channel);
  }

  @Override
  public void undo()
  {
    owner.removeLane();
  }


  private final Document owner;
  private int channel;
  private SampleLane voice;
  
  private static final File dummyFile =
    new File("dummy-file-ff3dce92-cfac-45f9-9e26-b9dbe5756b3e");
}
