package unnamed;

import com.drarovan.flt.document.core.iface.TrackNode;

/**
 * A rectangle of clip launcher slots that a controller shows feedback for: a run of scene indexes
 * across a list of tracks or track groups, drawn in the controller's colour.
 */
public interface FeedbackFrame
{
    /** First scene index of the frame; negative when the frame shows nothing. */
    int getStartIndex();

    /** Last scene index of the frame, inclusive. */
    int getEndIndex();

    /**
     * The number of tracks or track groups the frame spans across its scenes.
     */
    int getTrackOrTrackGroupCount();

    TrackNode getTrackOrTrackGroupAt(int index);

    /** True when the frame continues past its last scene. */
    boolean isOpenEnded();

    /**
     * The colour of the controller the frame belongs to.
     */
    Color getClipLauncherFeedbackFrameColor();
}
