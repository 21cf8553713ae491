package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Node base of the parameters that the document manages; a managed parameter is bound (given up
 * for good) once it is disposed.
 */
public abstract class ManagedParameter extends AbstractNode
{
    protected ManagedParameter()
    {
    }

    /** True once the parameter is disposed; it must not be used or listened to afterwards. */
    public boolean isBound()
    {
        // Bound means nothing more here than disposed.
        return isDisposed();
    }
}
