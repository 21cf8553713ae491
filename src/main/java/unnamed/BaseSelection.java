package unnamed;

import java.util.List;

/**
 * Base of the selections that build their own menus.
 */
public abstract class BaseSelection extends SelectionBase
{
    /**
     * Shared action instances, each created once when the class loads; the string names the
     * action.
     */
    public static final Action SPLIT = new Action("split");

    public static final Action JOIN = new Action("join");

    public static final Action TRANSPOSE_UP = new Action("transpose_up");

    public static final Action TRANSPOSE_DOWN = new Action("transpose_down");

    public static final Action DOUBLE_CONTENT = new Action("double_content");

    public static final Action HALVE_CONTENT = new Action("halve_content");

    public static final Action REVERSE_CONTENT = new Action("reverse_content");

    public static final Action FADE_IN = new Action("fade_in");

    public static final Action FADE_OUT = new Action("fade_out");

    public static final Action CROSSFADE = new Action("crossfade");

    /**
     * A selection is built for either a host or a track; both are handed to SelectionBase
     * unchanged.
     */
    protected BaseSelection(final Host host)
    {
        super(host);
    }

    protected BaseSelection(final Track track)
    {
        super(track);
    }

    /**
     * Adds the items that act on the selected things; the base selection has none.
     */
    protected void addSelectionItems(final ActionMenu menu, final MenuContext provider, final boolean button)
    {
    }

    /**
     * Adds the actions the selection offers; the base selection offers none of its own.
     */
    protected void populateActions(final List actions, final boolean isEmpty)
    {
    }

    /**
     * Configures the selection for where it is used; the base selection keeps nothing of it.
     */
    public void configure(final Context provider, final Component sender, final Source vetoProvider,
                          final Options target)
    {
    }

    /**
     * Adds the selection's menu items; the base selection has none of its own, so subclasses add
     * theirs after calling it.
     */
    public void addMenuItems(final ActionMenu menu, final MenuContext provider, final boolean button)
    {
    }
}
