/*
 * When AppOptions reports active and a node was added, registers that node's value object with its
 * owner's tracker; removals, the transformed flag and null value objects are ignored.
 */
package unnamed;

public class NodeChangeHandler extends NodeObserver {

    public NodeChangeHandler() {
        super(null);
    }

    @Override
    public void onChanged(ParamNode node, boolean nodeAdded, boolean transformedNodeAdded) {
        if (AppOptions.isActive()) {
            if (nodeAdded) {
                ValueObject v = (ValueObject) node.getValueObject();
                if (v != null) {
                    v.getOwner().getTracker().track((TrackedItem) v);
                }
            }
        }
    }
}
