package unnamed;

import com.drarovan.base.async.Callback;
import com.drarovan.base.async.CallbackBase;
import com.drarovan.flt.document.core.master.ChildArray;
import com.drarovan.flt.document.core.master.MasterContext;

/**
 * Loads the children of a node from their files in a master context and tells the callback when
 * it is done; a subclass handles the children that are removed meanwhile.
 */
public abstract class FileBackedLoader
{
    private final MasterContext master;
    private final boolean recursive;
    private final Callback callback;

    /**
     * All three are fixed at construction, and nothing here checks them for null.
     */
    protected FileBackedLoader(final MasterContext master, final boolean recursive, final Callback callback)
    {
        this.master = master;
        this.recursive = recursive;
        this.callback = callback;
    }

    public MasterContext getMaster()
    {
        return master;
    }

    /** True when the children's own children are loaded too. */
    public boolean isRecursive()
    {
        return recursive;
    }

    public Callback getCallback()
    {
        return callback;
    }

    /**
     * Takes a callback of its own, separate from the one getCallback returns for the whole load.
     */
    public abstract void onChildRemoved(ChildArray children, CallbackBase callback);
}
