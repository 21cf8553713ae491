package unnamed;

import java.util.List;

import com.drarovan.flt.document.core.master.AutomationSettings;

/**
 * A timeline that time-range edits change: time is inserted into it and ranges deleted from it,
 * and its automation follows.
 */
public interface EditTimeline
{
    /** The identifier of the timeline in its document. */
    int getId();

    AutomationSettings getProject();

    LaneAutomation getAutomation();

    /**
     * Takes a start and a length, unlike deleteRange, which takes a start and an end.
     */
    void insertTime(double time, double length);

    void deleteRange(double start, double end);

    List getEventsFrom(double time);
}
