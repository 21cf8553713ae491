package unnamed;

import com.drarovan.flt.document.core.master.ArrangerTrack;

/**
 * Fades the clips of a track over a time range: a clip that starts in the range fades in to its
 * end, and a clip that ends in it fades out from its start.
 */
public final class FadeEditor
{
    private FadeEditor()
    {
    }

    public static void applyFade(final ArrangerTrack track, final double start, final double end)
    {
        final ArrangerLane lane = track.getLane();
        // A track without a lane has no clips to fade.
        if (lane == null)
            return;
        for (final TimelineEvent event : lane.getContent().getTimeline().getEvents(start, end))
        {
            // Only audio clips take fades. Other events in the range are skipped.
            if (!(event instanceof AudioEvent))
                continue;
            final AudioEvent clip = (AudioEvent) event;
            // A clip inside the range gets both fades. A clip that crosses both edges gets
            // neither. For range 0..10: clip 2..6 gets 4 and 4, and clip 8..14 gets a fade-in of
            // 2.
            if (clip.getStart() >= start)
            {
                clip.setFadeInLength(Math.min(end, clip.getEnd()) - clip.getStart());
                clip.setFadeInShape(FadeShapes.DEFAULT);
            }
            if (clip.getEnd() <= end)
            {
                clip.setFadeOutLength(clip.getEnd() - Math.max(start, clip.getStart()));
                clip.setFadeOutShape(FadeShapes.DEFAULT);
            }
        }
    }
}
