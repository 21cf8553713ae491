package unnamed;

import com.drarovan.ramona.core.Node;

/**
 * Node base of the document's parameter and device nodes, described by a Controller.
 */
public abstract class HandleRef extends Node
{
    protected HandleRef ()
    {
    }
}
