package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ModeEvent;

/**
 * A node that gives the settings of a parameter: whether it is visible, enabled and writable, how
 * it is displayed and in which unit, and copies of itself as a snapshot, handle and node.
 */
public abstract class SettingSnapshot extends com.drarovan.ramona.core.Node
{
    /**
     * Protected: only subclasses supply the settings, so each getter below is theirs to answer.
     */
    protected SettingSnapshot()
    {
    }

    public abstract boolean isVisible();

    public abstract boolean isEnabled();

    public abstract boolean isWritable();

    public abstract DisplayMode getDisplayMode();

    public abstract Color2 getUnit();

    public abstract ModeEvent createUnitEvent();

    public abstract ModeValue getModeValue();

    public abstract ContextProvider createContext();

    /**
     * Each copy method returns this setting seen at another level, under the type its caller asks
     * for.
     */
    public abstract Container duplicateContainer();

    public abstract SettingSnapshot getSnapshot();

    public abstract Handle getHandle();

    public abstract AbstractNode getNode();
}
