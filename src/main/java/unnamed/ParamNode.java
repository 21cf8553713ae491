package unnamed;

import com.drarovan.flt.document.core.master.AccessPolicy;

/**
 * The node an edit tool works on: the page or track that it moves its cursor through.
 */
public interface ParamNode
{
    /** The policy that decides which attributes may be edited, or null when every one may. */
    AccessPolicy getAccessPolicy();

    /** The key of the resource the policy is asked about. */
    String getResourceKey();
}
