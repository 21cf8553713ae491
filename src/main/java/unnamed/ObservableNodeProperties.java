package unnamed;

import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.CopyableNode;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.NameView;

/**
 * The properties of an observable node (mode, enabled, style, alignment, label, hidden, locked),
 * its descriptor under each type role and a copy of it under each node role.
 */
public interface ObservableNodeProperties
{
    Mode getMode();

    boolean isEnabled();

    /**
     * Style and label come as references, while the other properties are read as plain values.
     */
    ModeEvent createStyleReference();

    Style getStyle();

    Alignment getAlignment();

    NameView createLabelReference();

    boolean isHidden();

    boolean isLocked();

    /**
     * From here on, each type getter pairs with a copy method giving the node under the same role.
     */
    ContainerType getContainerType();

    Container copyAsContainer();

    ListenableNodeType getListenableNodeType();

    ListenableNode copyAsListenableNode();

    PropertyNodeType getPropertyNodeType();

    PropertyNode copyAsPropertyNode();

    CopyableNode copyAsCopyable();

    CopyableType getCopyableType();
}
