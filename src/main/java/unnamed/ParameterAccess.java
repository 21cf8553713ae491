package unnamed;

import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ModeEvent;

/**
 * A parameter with active, level, text mode, kind and mode properties, seen through its context and
 * its copies at each level of the node line.
 */
public interface ParameterAccess extends Container
{
    boolean getActive();

    int getLevel();

    TextMode getTextMode();

    ParameterKind getKind();

    /**
     * modeChange is the event for the mode property; getMode reads its current value.
     */
    ModeEvent modeChange();

    Color2 getMode();

    ContainerContext getContainerContext();

    SettingContext getSettingContext();

    /**
     * Each copy method pairs with the context getter above it, one pair for each level of the node
     * line.
     */
    SettingCopy copySetting();

    BaseObjectContext getBaseObjectContext();

    BaseObject copyBaseObject();

    HandleContext getHandleContext();

    Handle copyHandle();

    NodeContext getNodeContext();
}
