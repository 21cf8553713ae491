package unnamed;

/**
 * Tells whether dropped content is accepted and where it goes in.
 */
public interface InsertionPointProvider
{
    /** Whether the content can be dropped here. */
    boolean accepts(AutomationPoint target);

    /** Where the content goes in when dropped with the given context. */
    InsertionPoint createInsertionPoint(AutomationPoint target, DropContext context);
}
