package unnamed;

import com.drarovan.base.async.Callback;
import com.drarovan.base.async.Continuation;
import com.drarovan.flt.document.core.master.LoadedDocument;

/**
 * Told when a document has been loaded; the callback given at its making is told once the
 * handler has dealt with it.
 */
public abstract class DocumentLoadHandler
{
    private final Callback slot;

    protected DocumentLoadHandler(final Callback slot)
    {
        this.slot = slot;
    }

    /** Hands the loaded document to the handler, which tells the handler's callback when done. */
    public void documentLoaded(final LoadedDocument document)
    {
        // Passes on the callback fixed at construction; onLoaded must tell it when done, since
        // nothing here does.
        onLoaded(document, slot);
    }

    public abstract void onLoaded(LoadedDocument document, Continuation slot);
}
