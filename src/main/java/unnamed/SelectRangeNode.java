package unnamed;

import com.drarovan.ramona.core.Event;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Node base of the select ranges: a parameter of a device module that selects a range between its
 * bounds through a low and a high select control and their two crossfades. The kind names its
 * controls and tells which of the settings' sources drives each.
 */
public abstract class SelectRangeNode extends Element
{
    protected SelectRangeNode()
    {
    }

    /**
     * Sets the range up in the module under the name, with the sources of its low and high select
     * controls and of their crossfades, the bounds of the range and the scope of the parameter.
     */
    protected void create(final DeviceModule module, final SelectSettings settings, final ParameterName name,
        final Event lowSource, final Event highSource, final Event lowCrossfadeSource, final Event highCrossfadeSource,
        final int minimum, final int maximum, final ParameterScope scope)
    {
        // Module, settings and name are required.
        assert Preconditions.check(module != null && settings != null && name != null);
        // The bounds must be strictly ordered: 0 and 10 pass, 5 and 5 fail.
        assert Preconditions.check(minimum < maximum);
        this.module = module;
        this.settings = settings;
        this.name = name;
        // The order is fixed as low, high, low crossfade, high crossfade; finish compares against
        // the kind in this same order.
        this.sources = Arrays.asList(lowSource, highSource, lowCrossfadeSource, highCrossfadeSource);
        this.minimum = minimum;
        this.maximum = maximum;
        this.scope = scope;
    }

    /**
     * Ends the set-up: takes the names of the range and its controls from the kind, which must
     * drive each control from the source it was created with.
     */
    protected void finish()
    {
        // finish must follow create and may run only once.
        assert Preconditions.checkState(settings != null && !finished);
        // The kind's getters must return, element by element, sources equal to those given to
        // create, or this check fails.
        assert Preconditions.check(sources.equals(Arrays.asList(getLowSource(settings), getHighSource(settings),
            getLowCrossfadeSource(settings), getHighCrossfadeSource(settings))));
        // The names are taken only here, so before finish the control names are empty and the
        // range name is null.
        controlNames = Arrays.asList(getLowSelectName(), getHighSelectName(), getLowCrossfadeName(), getHighCrossfadeName());
        rangeName = getSelectRangeName();
        finished = true;
    }

    @Override
    public boolean isInitialized()
    {
        // The node counts as initialized only after finish.
        return finished && super.isInitialized();
    }

    /**
     * Each of these getters picks, from the settings, the source that drives one control.
     */
    protected abstract Event getLowSource(SelectSettings settings);

    protected abstract Event getHighSource(SelectSettings settings);

    protected abstract Event getLowCrossfadeSource(SelectSettings settings);

    protected abstract Event getHighCrossfadeSource(SelectSettings settings);

    protected abstract String getLowSelectName();

    protected abstract String getHighSelectName();

    protected abstract String getLowCrossfadeName();

    protected abstract String getHighCrossfadeName();

    protected abstract String getSelectRangeName();

    public DeviceModule getModule()
    {
        return module;
    }

    public SelectSettings getSettings()
    {
        return settings;
    }

    public ParameterName getParameterName()
    {
        return name;
    }

    public ParameterScope getScope()
    {
        return scope;
    }

    /** The sources of the low and high select controls and of their crossfades, in that order. */
    public List<Event> getSources()
    {
        return sources;
    }

    /** The names of the low and high select controls and of their crossfades, in that order. */
    public List<String> getControlNames()
    {
        return controlNames;
    }

    public String getRangeName()
    {
        return rangeName;
    }

    public int getMinimum()
    {
        return minimum;
    }

    public int getMaximum()
    {
        return maximum;
    }

    private DeviceModule module;
    private SelectSettings settings;
    private ParameterName name;
    private ParameterScope scope;
    /**
     * Empty lists rather than null until create and finish fill them.
     */
    private List<Event> sources = Collections.emptyList();
    private List<String> controlNames = Collections.emptyList();
    private String rangeName;
    /**
     * Both bounds are 0 before create; after it, minimum is below maximum.
     */
    private int minimum;
    private int maximum;
    private boolean finished;
}
