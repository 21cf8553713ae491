package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.serial.Deserializer;

/**
 * Node base of the parameters that modulate others: the steps of its life (activated, attached to a
 * scope, read from a document) under the names its subclasses chain to, and its owned bindings as
 * children.
 */
public abstract class ModulationSourceNode extends AbstractNode implements ModulationSource
{
    protected ModulationSourceNode()
    {
    }

    /** Activates the node; subclasses create their members after this. */
    protected void onActivate()
    {
        // Subclasses call this first and create their members after it.
        activate();
    }

    /** Attaches the node to the scope; subclasses create their members after this. */
    public void onAttach(final AbstractNode scope)
    {
        assert Preconditions.check(scope != null);
        // A null scope is caught only with assertions on.
        attachTo(scope);
    }

    /** Sets the node up to be read from the document; subclasses create their members after this. */
    public void onDeserialize(final Deserializer deserializer)
    {
        rebindForRead(deserializer);
    }

    /** Whether the node is frozen, so that no listener may be added and it may not be disposed. */
    public boolean isEnabledUnchecked()
    {
        // Gives the frozen state, not a separate enabled flag.
        return isFrozen();
    }

    /** Registers an owned binding as a child; every binding is a node. */
    protected void registerChild(final Binding binding)
    {
        // Only the assert guards the cast. With assertions off, a binding that is not a node
        // throws ClassCastException on the next line.
        assert Preconditions.check(binding instanceof AbstractNode);
        // The cast selects the AbstractNode overload, so this method does not call itself.
        registerChild((AbstractNode) binding);
    }
}
