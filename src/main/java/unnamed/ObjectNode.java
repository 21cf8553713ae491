package unnamed;

import com.drarovan.base.platform.DataBuffer;
import com.drarovan.base.platform.LookAndFeel;
import com.drarovan.graphics.GraphicsContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * Node base of the signal nodes: runs their {@link #onInit()} step when the node is set up, holds
 * the ports they create, the engine node that processes them, the receiver their state goes to
 * and the state they hand to the engine.
 */
public abstract class ObjectNode extends AbstractParameterBase
{
    protected ObjectNode()
    {
    }

    @Override
    protected void initialize()
    {
        // The base set-up runs first, so onInit sees what it set up.
        super.initialize();
        onInit();
    }

    /** Creates the node's members when it is set up; subclasses create their children here. */
    protected void onInit()
    {
    }

    /** The base part of setting the node up: creates its members. */
    protected void initBase()
    {
        super.init();
    }

    /** Ends the set-up once the ports exist; only then is the node initialized. */
    public void completeInit()
    {
        assert Preconditions.checkState(!complete);
        // Set only once; until then isInitialized is false whatever the base reports.
        complete = true;
    }

    @Override
    public boolean isInitialized()
    {
        return complete && super.isInitialized();
    }

    // Ports

    /** Drops the ports and lets the node create them again. */
    protected void initPorts()
    {
        // Cleared first so the recreated ports pass the duplicate check in addPort.
        ports.clear();
        createPorts();
    }

    /** Creates the node's ports through {@link #addPort}. */
    protected abstract void createPorts();

    protected void addPort(final Port port)
    {
        assert Preconditions.check(port != null && !ports.contains(port));
        ports.add(port);
    }

    public List<Port> getPorts()
    {
        return Collections.unmodifiableList(ports);
    }

    /** The number of audio inputs the node creates ports for. */
    public int getInputCount()
    {
        return inputCount;
    }

    /** Sets the number of audio inputs; a node whose ports exist creates them again. */
    public void setInputCount(final int inputCount)
    {
        assert Preconditions.check(inputCount >= 0);
        this.inputCount = inputCount;
        // Before completeInit the count is only stored; ports created later use it.
        if (complete)
        {
            initPorts();
        }
    }

    public int getSampleCount()
    {
        return sampleCount;
    }

    /** Sets how many samples the node keeps state for; its state is then out of date. */
    public void setSampleCount(final int sampleCount)
    {
        assert Preconditions.check(sampleCount >= 0);
        // An unchanged count keeps the state current.
        if (sampleCount != this.sampleCount)
        {
            this.sampleCount = sampleCount;
            resetState();
        }
    }

    // Engine

    /** The engine node that processes this node. */
    public ProcessingNode getNode()
    {
        return processingNode;
    }

    public int getReceiverId()
    {
        return receiverId;
    }

    /** Sends the node's state to another receiver. */
    public void setReceiver(final int receiverId)
    {
        if (receiverId != this.receiverId)
        {
            // The id is stored inside onReceiverChanged, so an override that does not chain keeps
            // the old id.
            onReceiverChanged(receiverId);
        }
    }

    /** Takes the new receiver; subclasses that keep state for the receiver chain to it. */
    protected void onReceiverChanged(final int receiverId)
    {
        this.receiverId = receiverId;
    }

    /** Marks the state the engine holds as out of date, so that it is written again. */
    protected void resetState()
    {
        stateCurrent = false;
    }

    /** Whether the engine holds the node's current state. */
    public boolean isStateCurrent()
    {
        return stateCurrent;
    }

    /** Writes the node's state into a new buffer of its serialized size, ready to be read. */
    public DataBuffer saveState()
    {
        // The buffer is sized by getSerializedSize up front; writeState must not write past it.
        final DataBuffer buffer = new DataBuffer(getSerializedSize());
        writeState(buffer);
        assert Preconditions.check(buffer.position() <= buffer.size());
        // Rewound so a reader starts at the first byte.
        buffer.rewind();
        // Marked current only after the state has been written.
        stateCurrent = true;
        return buffer;
    }

    /** The size in bytes of the state that {@link #writeState} writes. */
    public abstract int getSerializedSize();

    public abstract void writeState(DataBuffer out);

    public abstract void readState(DataBuffer in);

    /** Called when the engine stops processing the node. */
    public abstract void onDeactivate();

    public abstract boolean isPolyphonic();

    /** Hands the consumer what the node tells about itself as a source. */
    public abstract void provideSourceInfo(Consumer consumer);

    /** Creates the view that displays the node. */
    public abstract NodeView createDisplay(GraphicsContext context, LookAndFeel lookAndFeel);

    private final List<Port> ports = new ArrayList<>();
    private final ProcessingNode processingNode = new ProcessingNode();
    private boolean complete;
    private boolean stateCurrent;
    /**
     * One audio input by default.
     */
    private int inputCount = 1;
    /**
     * -1 until a receiver is set.
     */
    private int receiverId = -1;
    protected int sampleCount;
}
