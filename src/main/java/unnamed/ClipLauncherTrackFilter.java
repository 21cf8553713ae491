/*
 * Node filter that accepts only TrackClipLauncherView components whose getTrack() returns this
 * exact track object, compared by reference; accepts casts its argument to Component, so anything
 * else throws ClassCastException.
 */
package unnamed;

class ClipLauncherTrackFilter implements NodeFilter {
    final ValueLike track;
    final ClipLauncherTrackLane owner;

    ClipLauncherTrackFilter(ClipLauncherTrackLane owner, ValueLike track) {
        this.owner = owner;
        this.track = track;
    }

    public boolean matches(Component component) {
        if (!(component instanceof TrackClipLauncherView)) {
            return false;
        } else {
            return ((TrackClipLauncherView)component).getTrack() == this.track;
        }
    }

    @Override
    public boolean accepts(Object o) {
        return matches((Component) o);
    }
}
