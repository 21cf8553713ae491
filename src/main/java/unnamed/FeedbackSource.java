package unnamed;

import java.util.List;

/**
 * The feedback a controller reports for the clip launcher.
 */
public interface FeedbackSource
{
    /** The controller's current clip launcher frames. */
    List getFrames();
}
