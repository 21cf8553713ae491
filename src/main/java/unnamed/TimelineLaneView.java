package unnamed;

/**
 * A lane of the timeline as the views see it: copied and described like any model node.
 */
public interface TimelineLaneView extends com.drarovan.ramona.core.Container
{
    /**
     * Returns the content as a plain LaneContent, not narrowed to TimelineLaneContent.
     */
    LaneContent getContent();
}
