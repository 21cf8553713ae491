package unnamed;

import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.expression.eval.ExpressionContext;

/**
 * Node base of the properties nodes: activated when put to use and deactivated when taken out of
 * it, with an expression context that the subclasses fill.
 */
public abstract class BaseProperties extends AbstractItem implements ViewObject, CoreObject
{
    protected BaseProperties()
    {
    }

    /** Puts the node to use. */
    @Override
    public void activate()
    {
        super.activate();
    }

    /** Takes the node out of use; it is disposed. */
    public void deactivate()
    {
        // Deactivating means disposing here; this class keeps no separate inactive state.
        dispose();
    }

    /** True while the node notifies its listeners of a change. */
    @Override
    public boolean isActive()
    {
        // Active means currently notifying listeners, not merely having been activated.
        return isNotifying();
    }

    @Override
    protected void bindExpressionContext(final ExpressionContext context)
    {
        // Binding only fills the context, so subclasses add their variables in
        // populateExpressionContext rather than here.
        populateExpressionContext(context);
    }

    /** Fills a new expression context with the node's variables; subclasses add theirs. */
    protected void populateExpressionContext(final ExpressionContext context)
    {
        populateEvalContext(context);
    }

    /** Drops the cached expression context. */
    protected void resetExpressionContext()
    {
        invalidateExpressionContext();
    }

    /** Whether the node must have its document: it does once it sits in a document's tree. */
    public boolean requiresDocument()
    {
        // Follows the node's current placement, so the answer changes as the node enters or leaves
        // a document.
        return isInDocument();
    }

    /** Throws when the node's state is inconsistent; subclasses add their checks. */
    public void validateState() throws InvariantFailedException
    {
        checkInvariants();
    }
}
