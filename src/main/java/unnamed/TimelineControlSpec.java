package unnamed;

/**
 * A control of the timeline as the model describes it.
 */
public interface TimelineControlSpec
{
}
