package unnamed;

import com.drarovan.flt.document.core.master.AutomationSettings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The clips of one track in order of their start, with the settings of the document they lie in
 * and the content whose references follow their edges.
 */
public class ClipCollection
{
    private final List<ClipItem> clips = new ArrayList<ClipItem>();
    private final AutomationSettings settings;
    private ClipContent content;

    public ClipCollection(final AutomationSettings settings)
    {
        this.settings = settings;
    }

    public AutomationSettings getSettings()
    {
        return settings;
    }

    public ClipContent getContent()
    {
        return content;
    }

    public void setContent(final ClipContent content)
    {
        this.content = content;
    }

    public void add(final ClipItem clip)
    {
        clips.add(clip);
        // Sorting after each add keeps the list ordered by start, which indexAt relies on.
        sort();
    }

    public int size()
    {
        return clips.size();
    }

    public ClipItem get(final int index)
    {
        return clips.get(index);
    }

    public int indexOf(final ClipItem clip)
    {
        return clips.indexOf(clip);
    }

    /** The index of the first clip that starts at or after the time; size() when there is none. */
    public int indexAt(final double time)
    {
        // With the list sorted, the first match is the earliest clip at or after the time.
        for (int i = 0; i < clips.size(); i++)
        {
            if (clips.get(i).getStart() >= time)
                return i;
        }
        return clips.size();
    }

    /** The clips that overlap the range from start to end, in order. */
    public List getClipsInRange(final double start, final double end)
    {
        final List result = new ArrayList();
        for (final ClipItem clip : clips)
        {
            // Overlap is strict at both ends, so a clip that only touches the range is left out,
            // but a clip starting exactly at start is kept. Example: for the range 4 to 8, a clip
            // at 2 of duration 2 ends at 4 and is left out, and so is a clip starting at 8.
            if (clip.getStart() < end && clip.getStart() + clip.getDuration() > start || clip.getStart() == start)
                result.add(clip);
        }
        return result;
    }

    /**
     * Moves the clips by start - reference: relative to the start with a reference of 0, or so
     * that a clip at the reference lands on start.
     */
    public void moveClips(final List targets, final double start, final double reference, final TimeGrid grid, final boolean snap)
    {
        // Example: start 10 and reference 4 give a delta of 6, so a clip at position 3 goes to 9
        // before snapping.
        final double delta = start - reference;
        for (final Object target : targets)
        {
            final ClipItem clip = (ClipItem) target;
            final double position = clip.getPosition() + delta;
            clip.setPosition(snap ? grid.snap(position) : position);
        }
        // Moving can change the order of the starts, so the list is sorted again.
        sort();
    }

    public List<ClipItem> getClips()
    {
        return Collections.unmodifiableList(clips);
    }

    private void sort()
    {
        // List.sort is stable, so clips with equal starts keep their relative order.
        clips.sort(Comparator.comparingDouble(ClipItem::getStart));
    }
}
