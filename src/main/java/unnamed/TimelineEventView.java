package unnamed;

/**
 * An event of the timeline as the views see it: copied and described like any model node.
 */
public interface TimelineEventView extends com.drarovan.ramona.core.Container
{
}
