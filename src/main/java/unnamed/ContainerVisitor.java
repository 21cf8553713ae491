package unnamed;

/**
 * Visits the event containers that lie in a time range.
 */
public interface ContainerVisitor extends TimelineVisitor
{
}
