package unnamed;

/**
 * Node base below Component of the parameters whose descriptors are {@link ParameterSource2}s.
 */
public abstract class ParameterBase5 extends Component
{
    protected ParameterBase5()
    {
    }

    /**
     * The nearest node above this one that keeps a history (undo), or null when none does.
     */
    public HistoryContext historyContext()
    {
        for (com.drarovan.ramona.core.AbstractNode node = getParentNode(); node != null; node = node.getParentNode())
        {
            if (node instanceof HistoryContext)
            {
                return (HistoryContext) node;
            }
        }
        return null;
    }
}
