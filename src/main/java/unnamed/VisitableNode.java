/*
 * Node that asserts its document module is not the root. On accept, it wraps itself in a NodeVisit
 * and passes any non-null result back to the visitor's handle method.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.DocumentModule;

public class VisitableNode extends NodeBase {

    public VisitableNode(DocumentModule module) {
        super(module);
        assert VisitChecks.check(!module.isRoot());
    }

    @Override
    public void accept(Visitor visitor) {
        VisitResult result = (VisitResult) visitor.visit(new NodeVisit(this));
        if (result != null) {
            visitor.handle(result);
        }
    }

}
