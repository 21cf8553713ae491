package unnamed;

/**
 * Context whose history (undo) the objects created in it belong to.
 */
public interface HistoryContext {
}
