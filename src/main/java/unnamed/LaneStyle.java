package unnamed;

import com.drarovan.flt.widget.core.timeline.LaneTheme;

/**
 * How a lane looks: its theme.
 */
public class LaneStyle
{
    /**
     * One instance shared by every lane using the default.
     */
    public static final LaneStyle DEFAULT = new LaneStyle(new LaneTheme(48L, new Color(0.2f, 0.2f, 0.2f)));

    private final LaneTheme theme;

    public LaneStyle(final LaneTheme theme)
    {
        assert Preconditions.check(theme != null);
        this.theme = theme;
    }

    public LaneTheme getTheme()
    {
        return theme;
    }
}
