package unnamed;

/**
 * A copy of a property node; the runtime class of every such copy implements it.
 */
public interface PropertyNode extends com.drarovan.ramona.core.Container
{
}
