package unnamed;

/**
 * A slot of the model: the concrete class of {@link AbstractCopyableSlot}, created by
 * {@link SlotKind}.
 */
public class SlotDocument extends AbstractCopyableSlot
{
    public SlotDocument()
    {
    }

    @Override
    public ParameterSource getParameterSource()
    {
        // The parameter source is the slot's style, as slotStyle gives it.
        return slotStyle();
    }
}
