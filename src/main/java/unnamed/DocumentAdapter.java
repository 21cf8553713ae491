/*
 * Wraps a Document by passing it to DocumentAdapterBase and adds nothing of its own.
 */
package unnamed;

public class DocumentAdapter extends com.drarovan.ramona.core.DocumentAdapterBase {
    public DocumentAdapter(final com.drarovan.flt.document.core.iface.Document document) {
        super(document);
    }
}
