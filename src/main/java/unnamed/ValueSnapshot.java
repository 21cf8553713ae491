package unnamed;

/**
 * A copy of the values of a note lane: the concrete class of {@link AbstractValueObject}, created
 * by {@link ValueDescriptor}.
 */
public class ValueSnapshot extends AbstractValueObject
{
    /**
     * Declares nothing; its state and behaviour are those of AbstractValueObject.
     */
    public ValueSnapshot()
    {
    }
}
