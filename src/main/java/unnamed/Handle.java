package unnamed;

/**
 * Handle to a copy or a piece of data that an object hands out.
 */
public interface Handle extends HistoryContext {
}
