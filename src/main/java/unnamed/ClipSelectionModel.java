package unnamed;

import java.util.List;

/**
 * The model of a clip selection editor: the track whose clips it selects and those clips.
 */
public interface ClipSelectionModel extends ViewModel, SelectionModel
{
    /** The track the clips are selected on. */
    ValueLike getTrack();

    /** The clips of the selection. */
    List getClips();
}
