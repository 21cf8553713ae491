package unnamed;

/**
 * A node that can be copied as an item of the model.
 */
public abstract class AbstractItem extends ObjectBase
{
    protected AbstractItem()
    {
    }

    public AbstractItem copyItem()
    {
        // Throws ClassCastException if copyNode yields something that is not an AbstractItem.
        return (AbstractItem) copyNode();
    }

    public AbstractItem copyAbstractItem()
    {
        return copyItem();
    }

    /**
     * The descriptor of the node's kind, as an item type.
     */
    public AbstractItemType getAbstractItemType()
    {
        // All the descriptor getters cast the same parameter source to a different type. A source
        // that lacks the requested type throws ClassCastException.
        return (AbstractItemType) getParameterSource();
    }

    /**
     * The descriptor of the node's kind, as an ItemKind.
     */
    public ItemKind getItemKind()
    {
        return (ItemKind) getParameterSource();
    }

    /** Sets the item's members up while it is being created. */
    protected void initItem()
    {
        initialize();
    }

    /** Ends the creation: the item is ready for use. */
    public void completeCreation()
    {
        // With assertions off, a second completion just sets the flag again.
        assert Preconditions.check(!created);
        created = true;
    }

    public boolean isCreated()
    {
        return created;
    }

    /**
     * Starts false. Only completeCreation sets it, and nothing here clears it.
     */
    private boolean created;

    /**
     * The descriptor of the node's kind, as the kind of object.
     */
    public ObjectKind getObjectKind()
    {
        return (ObjectKind) getParameterSource();
    }

    /**
     * The descriptor of the node's kind, as a NodeFacet.
     */
    public NodeFacet getNodeFacet()
    {
        return (NodeFacet) getParameterSource();
    }

    /**
     * The descriptor of the node's kind, as the type of items.
     */
    public NodeFacet getItemType()
    {
        return (NodeFacet) getParameterSource();
    }

    public NodeFacet getItemFacet()
    {
        return getItemType();
    }

    /**
     * Called when the item enters the model; subclasses announce their state here.
     */
    public void onEnter()
    {
    }

    /**
     * Called when the item leaves the model; subclasses release their state here.
     */
    public void onExit()
    {
    }

    /** Enters the item into the model. */
    public void attach()
    {
        // attach runs only the enter hook. Nothing in this class calls onExit.
        onEnter();
    }

    /** Whether the item is bound to its owner thread and alive, so its expressions can be set up. */
    public boolean isBound()
    {
        return isAccessAllowed();
    }

    /** Whether the item has been set up completely. */
    public boolean isComplete()
    {
        return isInitialized();
    }

    public boolean supportsExpressions()
    {
        return supportsEvalContext();
    }

    /** Fills a new expression context with this item's variables, through bindExpressionContext. */
    @Override
    protected void populateExpressionContext(final com.drarovan.ramona.expression.eval.ExpressionContext context)
    {
        // Goes through bindExpressionContext so that subclasses can override that single step.
        bindExpressionContext(context);
    }

    protected void bindExpressionContext(final com.drarovan.ramona.expression.eval.ExpressionContext context)
    {
        populateEvalContext(context);
    }

    /** Drops the cached expression context. */
    protected void invalidateExpressionContext()
    {
        clearEvalContext();
    }

    /** Whether expressions can be evaluated against this item. */
    public boolean isEvaluable()
    {
        return supportsEvalContext();
    }

    public boolean canEvaluate()
    {
        // Answers hasEvalContext, while isEvaluable and supportsExpressions answer
        // supportsEvalContext.
        return hasEvalContext();
    }

    /** The variables expressions see when evaluated against this item. */
    public com.drarovan.ramona.expression.eval.ExpressionVariables getExpression()
    {
        // The base version builds a new set of variables on each call.
        return createEvaluable();
    }

    protected com.drarovan.ramona.expression.eval.ExpressionVariables createEvaluable()
    {
        final com.drarovan.ramona.expression.eval.ExpressionVariables variables = new com.drarovan.ramona.expression.eval.ExpressionVariables();
        addExpressionVariables(variables);
        return variables;
    }

    protected void addExpressionVariables(final com.drarovan.ramona.expression.eval.ExpressionVariables variables)
    {
        populateEvalContext(variables);
    }

    protected void resetExpression()
    {
        resetEvaluator();
    }

    /** Called when the item becomes active; subclasses chain to it. */
    protected void onActivate()
    {
        // Calls the same initialize as initItem, so activation repeats that setup.
        initialize();
    }

    /** Drops the caches the item keeps, its evaluation context among them. */
    protected void clearCaches()
    {
        // Same call as invalidateExpressionContext.
        clearEvalContext();
    }
}
