package unnamed;

/**
 * The node that owns value parameters; it keeps the history their changes go to.
 */
public interface ParameterOwner6 extends HistoryContext
{
}
