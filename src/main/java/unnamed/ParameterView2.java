package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A grouped parameter as its descriptor and copies see it.
 */
public interface ParameterView2
{
    /**
     * Each copy method returns the parameter as a different type; the type methods give its
     * descriptor.
     */
    Container toSnapshot();

    ParameterGroup3 getGroup();

    BaseObject5 copyAsBase();

    Context2 getType();

    Component copyAsSpec();

    CopyView copyAsHandle();

    AbstractNode copyAsState();

    ParameterSource3 getTypeDescriptor();
}
