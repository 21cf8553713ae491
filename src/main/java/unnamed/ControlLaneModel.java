package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The model of a control lane under a note editor: the kind of note control the lane edits and the
 * values it shows, one per note, each from 0 to 1.
 */
public class ControlLaneModel
{
    /**
     * The note controls a lane edits; the bipolar ones are centred at 0.5.
     */
    public enum Kind
    {
        VELOCITY(false),
        RELEASE_VELOCITY(false),
        GAIN(false),
        /**
         * PAN and TIMBRE are bipolar: 0.5 is the centre, and 0 and 1 are the extremes.
         */
        PAN(true),
        TIMBRE(true),
        PRESSURE(false);

        Kind(final boolean bipolar)
        {
            this.bipolar = bipolar;
        }

        public boolean isBipolar()
        {
            return bipolar;
        }

        private final boolean bipolar;
    }

    public ControlLaneModel(final Kind kind)
    {
        assert Preconditions.check(kind != null);
        this.kind = kind;
    }

    public Kind getKind()
    {
        return kind;
    }

    public List<Double> getValues()
    {
        // A read-only view of the live list, so later setValues calls show through it.
        return Collections.unmodifiableList(values);
    }

    public void setValues(final List<Double> values)
    {
        for (final Double value : values)
        {
            // Each value must be between 0 and 1 inclusive; this is checked only with assertions
            // enabled.
            assert Preconditions.check(value >= 0.0 && value <= 1.0);
        }
        // The whole list is replaced, not merged; an empty argument leaves no values.
        this.values.clear();
        this.values.addAll(values);
    }

    private final Kind kind;

    private final List<Double> values = new ArrayList<>();
}
