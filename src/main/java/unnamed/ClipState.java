package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What the clip actions change on a clip, as it stands when taken: whether it plays, its
 * transposition, the span and tempo of its regions with their events, and the gains of its
 * children. Restoring gives the clip that state back.
 */
public class ClipState
{
    private final Owner clip;
    private final boolean toggled;
    private final int transposition;
    private final List<Region> regions = new ArrayList<Region>();
    /**
     * Each entry holds start, end and tempo of the region at the same index of regions.
     */
    private final List<double[]> regionSpans = new ArrayList<double[]>();
    private final List<ObjectValue> events = new ArrayList<ObjectValue>();
    /**
     * Each entry holds start and end of the event at the same index of events.
     */
    private final List<double[]> eventSpans = new ArrayList<double[]>();
    private final List<GainParameter> gains = new ArrayList<GainParameter>();
    private final List<Double> gainValues = new ArrayList<Double>();

    /**
     * The lists keep the live regions, events and gain parameters next to their values, so
     * restoring writes back into those same objects.
     */
    public ClipState(final Owner clip)
    {
        this.clip = clip;
        this.toggled = clip.isToggled();
        this.transposition = clip.getTransposition();
        // Only clips with regions have content that is cast to a region container.
        if (clip.hasRegions())
        {
            for (final Region region : ((RegionContainer) clip.getContent()).getRegions())
            {
                regions.add(region);
                regionSpans.add(new double[] {region.getStartBeats(), region.getEndBeats(), region.getTempo()});
                for (final ObjectValue event : region.getEvents())
                {
                    events.add(event);
                    eventSpans.add(new double[] {event.getStart(), event.getEnd()});
                }
            }
        }
        for (final ChildGroup group : clip.getContainer().getGroups().toList())
        {
            for (final ChildNode child : group.getChildren())
            {
                gains.add(child.getParameters().getGain());
                gainValues.add(child.getParameters().getGain().getDb());
            }
        }
    }

    /** Takes the state of each clip, in order. */
    public static List<ClipState> of(final Iterable<?> clips)
    {
        final List<ClipState> states = new ArrayList<ClipState>();
        for (final Object clip : clips)
            states.add(new ClipState((Owner) clip));
        return states;
    }

    /** Gives each clip the state that was taken of it. */
    public static void restore(final List<ClipState> states)
    {
        for (final ClipState state : states)
            state.restore();
    }

    public void restore()
    {
        clip.setToggled(toggled);
        // Transposes by the difference: a clip taken at 3 and now at 5 is moved by -2.
        clip.transpose(transposition - clip.getTransposition());
        for (int i = 0; i < regions.size(); i++)
        {
            final double[] span = regionSpans.get(i);
            regions.get(i).setSpan(span[0], span[1], span[2]);
        }
        for (int i = 0; i < events.size(); i++)
        {
            final ObjectValue event = events.get(i);
            final double[] span = eventSpans.get(i);
            // The shift moves the end too, so the trim is measured after it: an end now at 10 with
            // a taken end of 8 is trimmed by 2.
            event.shiftBy(span[0] - event.getStart());
            event.trimBy(event.getEnd() - span[1]);
        }
        for (int i = 0; i < gains.size(); i++)
            gains.get(i).setDb(gainValues.get(i));
    }
}
