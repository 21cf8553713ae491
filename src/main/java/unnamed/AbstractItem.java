package unnamed;

/**
 * A node that can be copied as an item of the model.
 */
public abstract class AbstractItem extends BaseObject6
{
    protected AbstractItem()
    {
    }

    public AbstractItem copyItem()
    {
        return (AbstractItem) copyNode();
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

    /**
     * A new evaluation context that populateEvaluator has filled with this item's variables.
     */
    protected com.drarovan.ramona.expression.eval.EvaluationContext createEvaluationContext()
    {
        com.drarovan.ramona.expression.eval.EvaluationContext context = new com.drarovan.ramona.expression.eval.EvaluationContext();
        populateEvaluator(context);
        return context;
    }

    protected void populateEvaluator(com.drarovan.ramona.expression.eval.EvaluationContext context)
    {
    }

    /**
     * Called when the variables of this item change; subclasses drop a cached context here.
     */
    protected void resetEvaluator()
    {
    }
}
