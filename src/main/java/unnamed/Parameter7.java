package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A parameter that tells the descriptor of its kind and gives copies of itself.
 */
public interface Parameter7
{
    /**
     * getCopy and the copyAs methods give copies of the parameter; the get methods give its
     * descriptor in other types.
     */
    Container getCopy();

    DescriptorView2 getDescriptorView();

    ParameterNode copyAsBase();

    TypeInfo2 getKind();

    Context2 getMeta();

    CopyView copyAsView();

    AbstractNode copyAsItem();

    ParameterSource3 getKindInfo();
}
