package unnamed;

/**
 * A node of the timeline as the views see it: copied and described like any model node.
 */
public interface TimelineNodeView extends com.drarovan.ramona.core.Container
{
}
