package unnamed;

/**
 * Descriptor of the signal nodes ({@link AbstractSignalNode}): gives the fields their thirteen owned
 * sources and targets sit in, and creates them as {@link SignalSnapshot}s. The first commit gives it no id of its own.
 */
public class ParamIds extends DoubleParameterHandle implements ParamHost, ValueHost, SourceHost, ItemContext, BaseContext
{
    /**
     * Built once when the class loads, so each ChangeSource below exists exactly once.
     */
    public static final ParamIds INSTANCE = new ParamIds();

    private ParamIds()
    {
        super("signal_node", 0);
    }

    @Override
    public Class getElementClass()
    {
        return SignalSnapshot.class;
    }

    @Override
    protected com.drarovan.ramona.core.AbstractNode createInstance()
    {
        // Goes through the SignalSnapshot.create factory; the result must stay of the class
        // getElementClass reports.
        return SignalSnapshot.create();
    }

    public ChangeSource mainSourceId()
    {
        return mainSource;
    }

    public ChangeSource auxSourceId()
    {
        return auxSource;
    }

    public ChangeSource sideChainId()
    {
        return sideChain;
    }

    public ChangeSource levelSourceId()
    {
        return levelSource;
    }

    public ChangeSource panSourceId()
    {
        return panSource;
    }

    public ChangeSource gateSourceId()
    {
        return gateSource;
    }

    public ChangeSource routeTargetId()
    {
        return routeTarget;
    }

    public ChangeSource monitorSourceId()
    {
        return monitorSource;
    }

    public ChangeSource eventSourceId()
    {
        return eventSource;
    }

    public ChangeSource eventTargetId()
    {
        return eventTarget;
    }

    public ChangeSource clockSourceId()
    {
        return clockSource;
    }

    public ChangeSource stateSourceId()
    {
        return stateSource;
    }

    public ChangeSource resetSourceId()
    {
        return resetSource;
    }

    /**
     * Field initializers run after the super constructor returns, so during that constructor every
     * source here is still null. Each source gets this as its owner and a distinct name; the
     * thirteen names must stay distinct.
     */
    private final ChangeSource mainSource = new ChangeSource(this, "main_source");
    private final ChangeSource auxSource = new ChangeSource(this, "aux_source");
    private final ChangeSource sideChain = new ChangeSource(this, "side_chain");
    private final ChangeSource levelSource = new ChangeSource(this, "level_source");
    private final ChangeSource panSource = new ChangeSource(this, "pan_source");
    private final ChangeSource gateSource = new ChangeSource(this, "gate_source");
    private final ChangeSource routeTarget = new ChangeSource(this, "route_target");
    private final ChangeSource monitorSource = new ChangeSource(this, "monitor_source");
    private final ChangeSource eventSource = new ChangeSource(this, "event_source");
    private final ChangeSource eventTarget = new ChangeSource(this, "event_target");
    private final ChangeSource clockSource = new ChangeSource(this, "clock_source");
    private final ChangeSource stateSource = new ChangeSource(this, "state_source");
    private final ChangeSource resetSource = new ChangeSource(this, "reset_source");
}
