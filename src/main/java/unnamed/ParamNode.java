package unnamed;

import com.drarovan.flt.document.core.master.AccessPolicy;

/**
 * The node an edit tool works on: the page or track that it moves its cursor through.
 */
public interface ParamNode extends ParamNodeBase, ParamNodeModel
{
    /** The policy that decides which attributes may be edited, or null when every one may. */
    AccessPolicy getAccessPolicy();

    /** The key of the resource the policy is asked about. */
    String getResourceKey();

    /** The filter that decides what edits on the node may touch, or null when they may touch all. */
    com.drarovan.flt.document.core.master.MasterFilter getMaster();

    /** The name the node's edits run under. */
    String getName();

    /** The id of the track the node lies on (its lane timeline's id), or -1 when it lies on none. */
    int getTrackId();

    /** The note editing context the node's edits run in, or null when it lies on no lane. */
    EditSettings getContext();

    /** The arranger the node's selection is made in; a node in no arranger keeps this null. */
    default ArrangerView getArranger()
    {
        // Null means the node is in no arranger; callers must check for it.
        return null;
    }

    /** Adds the node to the items the selection spans; only a node that keeps a selection can. */
    default void addToSelection(final com.drarovan.ramona.core.DocumentNode node)
    {
        // Always throws unless overridden, so a node that keeps a selection must override it.
        throw new IllegalStateException("The node keeps no selection");
    }

    /** The value object that the node stands for; a node that stands for none keeps this null. */
    default ValueLike getValueObject()
    {
        // Null means the node stands for no value object.
        return null;
    }

    /** The part of the node of the type: the node itself when it is one, or null. */
    default Object lookup(final Class<?> type)
    {
        // type must not be null, or isInstance is called on null and throws NullPointerException;
        // the result is this or null, never another object.
        return type.isInstance(this) ? this : null;
    }
}
