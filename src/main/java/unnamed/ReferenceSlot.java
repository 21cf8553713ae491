package unnamed;

/**
 * A slot of a node that holds a reference to another node; a node attached through it knows the
 * slot it sits in.
 */
public interface ReferenceSlot extends ChangeContext
{
}
