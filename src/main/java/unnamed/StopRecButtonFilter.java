/*
 * Node filter that accepts only StopRecButtonView components whose getTrack() returns this exact
 * StopRecButtonTrack, compared by reference; accepts casts its argument to Component, so anything
 * else throws ClassCastException.
 */
package unnamed;

class StopRecButtonFilter implements NodeFilter {
    final StopRecButtonTrack track;
    final ClipLauncherTrackLane owner;

    StopRecButtonFilter(ClipLauncherTrackLane owner, StopRecButtonTrack track) {
        this.owner = owner;
        this.track = track;
    }

    public boolean matches(Component component) {
        if (!(component instanceof StopRecButtonView)) {
            return false;
        } else {
            return ((StopRecButtonView)component).getTrack() == this.track;
        }
    }

    @Override
    public boolean accepts(Object o) {
        return matches((Component) o);
    }
}
