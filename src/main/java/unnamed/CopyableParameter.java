package unnamed;

/**
 * An item with a name and a uuid: the concrete class of {@link AbstractUuidItem}, the class its
 * copies are made as.
 */
public class CopyableParameter extends AbstractUuidItem
{
    /**
     * No-argument constructor; adds nothing to AbstractUuidItem.
     */
    public CopyableParameter()
    {
    }
}
