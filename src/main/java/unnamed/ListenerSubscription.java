/*
 * Subscription that notifies each ChangeListener target among its control entries, for the entry's
 * node, at the start and end of a change. Both callbacks must run on the document thread. attach
 * stores a single node handle and activates the subscription. detach must receive that same handle
 * and deactivates it, so each attach pairs with one detach. While attached, a change begin also
 * invalidates that handle in the active document, if there is one.
 */
package unnamed;

import java.util.List;

class ListenerSubscription extends AbstractSubscription implements ChangePhaseObserver {
    private NodeHandle attachedHandle;
    final DocumentEngine owner;

    public ListenerSubscription(DocumentEngine owner, long listenerBits) {
        super(owner, ListenerFlags.of(listenerBits));
        this.owner = owner;
    }

    @Override
    public void onChangeBegin(final double t) {
        assert this.owner.verify(this.owner.isDocumentThread());
        if (this.attachedHandle != null) {
            final Document document = com.drarovan.flt.app.Application.getInstance().getActiveDocument();
            if (document != null) {
                document.invalidate(this.attachedHandle);
            }
        }

        // Without entries, a change begin only performs the invalidation above.
        if (this.entries != null) {
            // When the scope has a root space, only listeners without their own space are
            // notified; otherwise every listener is.
            final boolean hasRootSpace = this.scope.hasRootSpace();
            for (ControlEntry controlEntry : (List<ControlEntry>) this.entries) {
                final com.drarovan.ramona.core.AbstractNode node = controlEntry.getNode();
                // Entries whose node is null are skipped.
                if (node != null) {
                    final ControlTarget changeBegin = controlEntry.getTarget();
                    if (changeBegin instanceof ChangeListener) {
                        if (!hasRootSpace || changeBegin.getSpace() == null) {
                            ((ChangeListener) changeBegin).beginChange(node);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onChangeEnd(final double t) {
        assert this.owner.verify(this.owner.isDocumentThread());
        if (this.entries != null) {
            final boolean hasRootSpace = this.scope.hasRootSpace();
            for (ControlEntry controlEntry : (List<ControlEntry>) this.entries) {
                final com.drarovan.ramona.core.AbstractNode node = controlEntry.getNode();
                if (node != null) {
                    final ControlTarget changeEnd = controlEntry.getTarget();
                    if (changeEnd instanceof ChangeListener) {
                        // Here the filter reads the listener's active space.
                        if (!hasRootSpace || ((ChangeListener) changeEnd).getActiveSpace() == null) {
                            ((ChangeListener) changeEnd).endChange(node);
                        }
                    }
                }
            }
        }
    }

    public void attach(final NodeHandle handle) {
        assert this.owner.verify(this.attachedHandle == null);
        this.attachedHandle = handle;
        activate();
    }

    public void detach(final NodeHandle handle) {
        assert this.owner.verify(this.attachedHandle != null);
        assert this.owner.verify(handle.equals(this.attachedHandle));
        this.attachedHandle = null;
        deactivate();
    }
}
