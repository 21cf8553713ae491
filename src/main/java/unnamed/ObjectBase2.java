package unnamed;

/**
 * A copy of a note filter, as the object views of the model take it.
 */
public interface ObjectBase2
{
}
