/*
 * Forwards track events to a TrackTarget: an addition goes to onTrackAdded with its cursor, and a
 * removal goes to updateTrack with false, without the cursor.
 */
package unnamed;

class ForwardingTrackListener extends TrackListenerBase<Track>
{
  final TrackTarget target;
  
  ForwardingTrackListener(TrackTarget target)
  {
    this.target = target;
  }
  
  protected void notifyAdded(Track track, int cursor)
  {
    target.onTrackAdded(track, cursor);
  }
  
  protected void notifyRemoved(Track track, int cursor)
  {
    target.updateTrack(track, false);
  }
}
