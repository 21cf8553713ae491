package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * Settings of a device, identified by their owner and two indices.
 */
public interface SettingsApi
{
    /**
     * The two indices together with the owner identify these settings.
     */
    int getIndexA();

    int getIndexB();

    OwnerRef getOwnerRef();

    AbstractNode getAbstractNode();

    Container getContainer();
}
