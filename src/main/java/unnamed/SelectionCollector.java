package unnamed;

import java.util.Collection;

/**
 * Collects the items that a drag between two positions selects, keeping those the node may edit.
 */
public abstract class SelectionCollector extends EditorTool
{
    protected SelectionCollector()
    {
        // Every collector is a tool under the same name.
        super("select_region");
    }

    /** Adds to the collection the items between the two positions that the node may select. */
    public abstract void collectInRegion(ParamNode node, TimePosition start, TimePosition end, Collection collection);

    /**
     * True when the node may select the item: without an access policy it may select every item,
     * with one the policy is asked about the item's attribute under the node's resource key.
     */
    protected boolean matches(final Object item, final ParamNode node)
    {
        // A null item never matches.
        if (item == null)
            return false;
        final com.drarovan.flt.document.core.master.AccessPolicy policy = node.getAccessPolicy();
        // Without a policy every non-null item matches; with a policy, only TargetNodes can match.
        if (policy == null || !(item instanceof TargetNode))
            return policy == null;
        final Attribute attribute = ((TargetNode) item).getAttribute();
        // When a policy is set, a TargetNode without an attribute is refused.
        return attribute != null && policy.allows(attribute, node.getResourceKey());
    }
}
