/*
 * Node filter that accepts only ClipSlotView components whose getSlot() returns this exact slot
 * object, by reference; accepts casts its argument to Component, so anything else throws.
 */
package unnamed;

class ClipSlotFilter implements NodeFilter {
    final ClipSlot slot;
    final ClipLauncherTrackLane owner;

    ClipSlotFilter(ClipLauncherTrackLane owner, ClipSlot slot) {
        this.owner = owner;
        this.slot = slot;
    }

    public boolean matches(Component component) {
        if (!(component instanceof ClipSlotView)) {
            return false;
        } else {
            return ((ClipSlotView)component).getSlot() == this.slot;
        }
    }

    @Override
    public boolean accepts(Object o) {
        return matches((Component) o);
    }
}
