package unnamed;

import com.drarovan.ramona.core.AbstractNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Descriptor base of widget and record kinds: a singleton with a name and a numeric id.
 * {@link #PARAMETERS} collects the parameters that the kinds add when they are set up.
 */
public abstract class NodeFacet<T> extends ChannelHost<T>
{
    public static final List PARAMETERS = new ArrayList();

    public static final List defaultFields = PARAMETERS;

    protected NodeFacet(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * Collects the parameters ({@link #addParameters()}), then runs {@link #reset()}.
     */
    @Override
    protected void setUp()
    {
        addParameters();
        reset();
    }

    /**
     * Collects the parameters of this kind after those every kind of this base shares.
     */
    public void addParameters()
    {
        inheritParameters(PARAMETERS);
    }

    @Override
    protected void collectParameters(final List list)
    {
        addParametersTo(list);
    }

    /**
     * Adds the inherited parameters to the list; kinds add their own after calling this.
     */
    protected void addParametersTo(final List list)
    {
        super.collectParameters(list);
    }

    /**
     * Runs after the parameters are collected.
     */
    public void reset()
    {
        assert getParameters() != null;
    }

    /**
     * The class of the widget state that kinds of this base describe.
     */
    public Class<?> getStateClass()
    {
        return WidgetState.class;
    }

    /**
     * The folder of the widget library the kind is listed under; the root unless the kind names one.
     */
    public String getCategory()
    {
        return "";
    }

    // By-id access to the node properties of a widget state: the track, notification centre and pinned
    // node are common to all widget states; an id that no descriptor handles is an error.

    public AbstractNode getParameterValue(final WidgetState state, final int parameterId)
    {
        switch (parameterId)
        {
        case 7598:
            return state.getTrack();
        case 7605:
            return state.getNotificationCenter();
        case 7661:
            return state.getPinned();
        default:
            throw unknownId(parameterId);
        }
    }

    protected void setParameterValue(final WidgetState state, final int parameterId, final AbstractNode value)
    {
        switch (parameterId)
        {
        case 7598:
            state.setTrack(value);
            break;
        case 7605:
            state.setNotificationCenter(value);
            break;
        case 7661:
            state.setPinned(value);
            break;
        default:
            throw unknownId(parameterId);
        }
    }
}
