package unnamed;

/**
 * A history context that creates layers.
 */
public interface LayerFactory extends HistoryContext
{
}
