/*
 * Reacts to a finished document load on behalf of a DocumentLoader. Unless the loader has been
 * cancelled, it prepares the loader's context, builds a DocumentSession from the document content
 * and the loader's session settings, stores it on the loader and starts it.
 */
package unnamed;

class DocumentLoadListener extends DocumentLoadHandler {


    final DocumentLoader loader;
    
    
    DocumentLoadListener(DocumentLoader loader, com.drarovan.base.async.Callback slot) {
	super(slot);
	this.loader = loader;
    }

    
    public void loaded(com.drarovan.flt.document.core.master.LoadedDocument document, com.drarovan.base.async.Callback completionTask) {
	// A cancelled load skips the session but still reaches the completion call below.
	if (!loader.cancelled) {
	    loader.context.prepare();
	    loader.session = new DocumentSession(loader.context, document.getContent(), loader.sessionOwner, 
		    loader.sessionConfig, loader.sessionListener, loader.sessionExecutor, loader.sessionResources,
		    loader.sessionOptions, loader.sessionState, loader.sessionServices);
	    loader.session.start();
	}

	// Reached whether or not the load was cancelled.
	completionTask.taskCompleted();
    }
    
    @Override
    public void onLoaded(com.drarovan.flt.document.core.master.LoadedDocument document, com.drarovan.base.async.Continuation slot) {
	// The continuation must be a Callback, or the cast throws ClassCastException.
	loaded(document, (com.drarovan.base.async.Callback) slot);
    }

}
