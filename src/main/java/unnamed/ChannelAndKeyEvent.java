/*
 * Describes an event type that carries a channel byte and a key byte, and maps numeric field ids
 * onto ChannelAndKeyState instances. The generic AbstractNode and DataObject overrides near the
 * end cast their argument and delegate to the typed methods. Each typed method switches on the id,
 * handles channel (13436) and key (13437), and passes any other id to the superclass
 * implementation. Parameter descriptors are built lazily in static fields. The ids they are built
 * with must match the switch cases, or reads and writes for that parameter would reach the
 * superclass instead.
 */
package unnamed;

import static com.drarovan.flt.document.core.master.Preconditions.check;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.DataObject;
import java.util.List;

public class ChannelAndKeyEvent extends EventDataType {
    public static final ChannelAndKeyEvent INSTANCE = new ChannelAndKeyEvent();

    // Declared after INSTANCE, so these are cleared again once it has been constructed.
    private static ByteParameter channelParameter = null;
    private static ByteParameter keyParameter = null;

    /**
     * Private, so INSTANCE is the only object of this class; name and number go to the
     * EventDataType constructor.
     */
    private ChannelAndKeyEvent() {
        super("channel_and_key", 4637);
    }

    @Override
    public void initParameters() {
        // The parent is looked up through the registry rather than taken from a constant, so the
        // registry's type table is consulted each time initParameters runs.
        setParent(getRegistry().getTypes().getBaseType());
    }

    @Override
    protected void collectParameters(List parameters) {
        // Inherited parameters are collected first, so channel and key come after them in the
        // list, with channel before key.
        super.collectParameters(parameters);
        addParameter(getChannelParameter(), parameters);
        addParameter(getKeyParameter(), parameters);
        // The not_engine attribute is set to true after this type's parameters have been added.
        setAttribute("not_engine", Boolean.TRUE);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getStateClass() {
        return ChannelAndKeyState.class;
    }

    protected ChannelAndKeyState createState() {
        return new ChannelAndKeyState();
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    @Override
    public boolean isEventSource() {
        return true;
    }

    @Override
    public String getTypeName() {
        return "event";
    }

    public ByteParameter getChannelParameter() {
        // Built on the first call and cached; later calls return the same object for as long as
        // the static field holds it. The range -128 to 127 is exactly the range of the byte field
        // this parameter writes.
        if (channelParameter == null) {
            channelParameter = new ByteParameter("channel", 13436, INSTANCE,
                    null, 392, Byte.MIN_VALUE, Byte.MAX_VALUE);
        }
        assert check(channelParameter != null);
        return channelParameter;
    }

    public ByteParameter getKeyParameter() {
        // Same lazy pattern as the channel parameter, with id 13437, which setByteField and
        // getIntField map to the key field.
        if (keyParameter == null) {
            keyParameter = new ByteParameter("key", 13437, INSTANCE,
                    null, 392, Byte.MIN_VALUE, Byte.MAX_VALUE);
        }
        assert check(keyParameter != null);
        return keyParameter;
    }

    /**
     * Assigns the state's fields directly, unlike setByteValue, which goes through the state's
     * setters. The int is narrowed by the cast: 200 is stored as -56, while 127 is stored
     * unchanged.
     */
    protected void setByteField(ChannelAndKeyState m, int id, int value) {
        assert check(m != null);
        assert check(id != 0);
        switch (id) {
            case 13436:
                m.channel = (byte) value;
                break;
            case 13437:
                m.key = (byte) value;
                break;
            default:
                // The explicit super call matters because this class overrides setNodeIntField to
                // call back into setByteField; calling it without super would loop forever for
                // unknown ids.
                super.setNodeIntField(m, id, value);
        }
    }

    public int getIntField(ChannelAndKeyState m, int id) {
        assert check(m != null);
        assert check(id != 0);
        switch (id) {
            // Id 14 is answered here only for reads; a write with id 14 reaches the superclass
            // through the default branch of setByteField.
            case 14:
                return m.getIndex();
            case 13436:
                return m.getChannel();
            case 13437:
                return m.getKey();
            default:
                return super.getNodeIntField(m, id);
        }
    }

    /**
     * Goes through setChannel and setKey instead of raw assignment; ids other than 13436 and 13437
     * go to the inherited setObjectIntValue.
     */
    public void setByteValue(ChannelAndKeyState m, int id, int value) {
        assert check(m != null);
        assert check(id != 0);
        switch (id) {
            case 13436:
                m.setChannel(value);
                break;
            case 13437:
                m.setKey(value);
                break;
            default:
                super.setObjectIntValue(m, id, value);
        }
    }

    /**
     * Registers the listener on the field chosen by id; setWrapperValue below removes it again
     * when given the same id.
     */
    public void setWrapperField(ChannelAndKeyState m, int id, ValueListener listener) {
        assert check(m != null);
        assert check(id != 0);
        switch (id) {
            case 13436:
                m.addChannelListener(listener);
                break;
            case 13437:
                m.addKeyListener(listener);
                break;
            default:
                super.setObjectIntWrapperField(m, id, listener);
        }
    }

    public void setWrapperValue(ChannelAndKeyState m, int id, ValueListener listener) {
        assert check(m != null);
        assert check(id != 0);
        switch (id) {
            case 13436:
                m.removeChannelListener(listener);
                break;
            case 13437:
                m.removeKeyListener(listener);
                break;
            default:
                super.setObjectIntWrapperValue(m, id, listener);
        }
    }

    /**
     * Every AbstractNode and DataObject entry point below casts to ChannelAndKeyState, so passing
     * any other node type throws ClassCastException.
     */
    @Override
    protected void setNodeIntField(AbstractNode node, int id, int value) {
        setByteField((ChannelAndKeyState) node, id, value);
    }

    @Override
    public int getNodeIntField(AbstractNode node, int id) {
        return getIntField((ChannelAndKeyState) node, id);
    }

    @Override
    public void setObjectIntWrapperValue(DataObject object, int id, ValueListener listener) {
        setWrapperValue((ChannelAndKeyState) object, id, listener);
    }

    @Override
    public void setObjectIntWrapperField(DataObject object, int id, ValueListener listener) {
        setWrapperField((ChannelAndKeyState) object, id, listener);
    }

    @Override
    public void setObjectIntValue(DataObject object, int id, int value) {
        setByteValue((ChannelAndKeyState) object, id, value);
    }

    @Override
    protected void setObjectIntField(DataObject object, int id, int value) {
        setByteField((ChannelAndKeyState) object, id, value);
    }

    @Override
    public int getObjectIntField(DataObject object, int id) {
        return getIntField((ChannelAndKeyState) object, id);
    }

    /**
     * New nodes are always fresh ChannelAndKeyState objects, matching getStateClass, and the casts
     * in the delegating overrides rely on this.
     */
    @Override
    protected AbstractNode createNode() {
        return createState();
    }
}
