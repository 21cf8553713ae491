package unnamed;

import com.drarovan.base.platform.DataBuffer;
import com.drarovan.base.platform.LookAndFeel;
import com.drarovan.flt.prefs.ChannelMode;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.Container;

import java.util.function.Consumer;

/**
 * A signal node as its copies give it ({@link AbstractSignalNode#createSnapshot()}): its thirteen
 * sources and targets, one audio input port per input, and as engine state its input and sample
 * counts.
 */
public class SignalSnapshot extends AbstractSignalNode implements Container, ModHost, RuleResult, RuleMatch
{
    /** A new signal node with its sources, targets and ports; set up like every signal node before use. */
    public static SignalSnapshot create()
    {
        // The constructor is protected; create is the way to get a node that has gone through
        // setup.
        final SignalSnapshot node = new SignalSnapshot();
        // The same three steps as every signal node, in this order; a node made with new alone has
        // had none of them.
        node.initBase();
        node.initPorts();
        node.completeInit();
        return node;
    }

    protected SignalSnapshot()
    {
    }

    @Override
    public Container copyContainer()
    {
        // Answers with createSnapshot, so a container copy and a snapshot are one and the same
        // operation.
        return createSnapshot();
    }

    // The sources and targets of the signal node, each a new empty child.

    @Override
    protected MultiParameterValue createMainSource()
    {
        return new MultiParameterValue();
    }

    @Override
    protected MultiParameterValue createAuxSource()
    {
        return new MultiParameterValue();
    }

    @Override
    protected MultiParameterValue createSideChain()
    {
        return new MultiParameterValue();
    }

    @Override
    protected MultiParameterValue createLevelSource()
    {
        return new MultiParameterValue();
    }

    @Override
    protected MultiParameterValue createPanSource()
    {
        return new MultiParameterValue();
    }

    @Override
    protected MultiParameterValue createGateSource()
    {
        return new MultiParameterValue();
    }

    /**
     * Route, clock and reset are device slots, events are param slots and state a Parameter2; the
     * rest are multi-values.
     */
    @Override
    protected DeviceSlot createRouteTarget()
    {
        return new DeviceSlot();
    }

    @Override
    protected MultiParameterValue createMonitorSource()
    {
        return new MultiParameterValue();
    }

    @Override
    protected ParamSlot createEventSource()
    {
        return new ParamSlot();
    }

    @Override
    protected ParamSlot createEventTarget()
    {
        return new ParamSlot();
    }

    @Override
    protected DeviceSlot createClockSource()
    {
        return new DeviceSlot();
    }

    @Override
    protected Parameter2 createStateSource()
    {
        return new Parameter2();
    }

    @Override
    protected DeviceSlot createResetSource()
    {
        return new DeviceSlot();
    }

    @Override
    protected void createPorts()
    {
        // Ports are numbered from 1: with three inputs they are Input 1, Input 2 and Input 3, all
        // mono.
        for (int i = 0; i < getInputCount(); i++)
            addPort(AudioInput.create("Input " + (i + 1), ChannelMode.MONO));
    }

    // Engine state: the input count and the sample count.

    @Override
    public int getSerializedSize()
    {
        // Eight, for the two ints writeState writes; change it together with writeState and
        // readState.
        return 8;
    }

    @Override
    public void writeState(final DataBuffer out)
    {
        // Order matters: readState reads the input count first, then the sample count.
        out.writeInt(getInputCount());
        out.writeInt(getSampleCount());
    }

    @Override
    public void readState(final DataBuffer in)
    {
        // Must read in the same order writeState wrote.
        setInputCount(in.readInt());
        setSampleCount(in.readInt());
    }

    /** The engine no longer holds the node's state. */
    @Override
    public void onDeactivate()
    {
        resetState();
    }

    /** One voice: the node keeps one state per sample. */
    @Override
    public boolean isPolyphonic()
    {
        return false;
    }

    /** A copy is no source the engine plays, so it tells the consumer nothing. */
    @Override
    public void provideSourceInfo(final Consumer consumer)
    {
    }

    @Override
    public NodeView createDisplay(final GraphicsContext context, final LookAndFeel lookAndFeel)
    {
        final ScopeView view = new ScopeView(lookAndFeel);
        // The view gets the context before it is returned, so callers never see it without one.
        view.setContext(context);
        return view;
    }
}
