package unnamed;

import com.drarovan.flt.document.core.iface.DocumentModule;

/**
 * A node of a document module that a visitor can be let through.
 */
public abstract class NodeBase
{
    private final DocumentModule module;

    protected NodeBase(final DocumentModule module)
    {
        // Checked only when assertions are enabled; otherwise a null module is stored as is.
        assert Preconditions.check(module != null);
        this.module = module;
    }

    public DocumentModule getModule()
    {
        return module;
    }

    public abstract void accept(Visitor visitor);
}
