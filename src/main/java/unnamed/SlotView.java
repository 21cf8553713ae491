package unnamed;

/**
 * A slot as the views show it.
 */
public interface SlotView
{
}
