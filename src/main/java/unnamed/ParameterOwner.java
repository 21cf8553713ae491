package unnamed;

/**
 * The owner of parameters, as they give their parent.
 */
public interface ParameterOwner extends ModelOwner, NodeOwner, ItemOwner, EntityOwner, ObjectOwner, ReplicaCopy, OwnerObject
{
}
