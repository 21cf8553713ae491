package unnamed;

import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.CoreObject;

/**
 * An observable value (an int, a double and two float arrays) seen through its owner, its descriptor
 * and its copies at each level of the node line.
 */
public interface ObservableValueParameter
{
    /**
     * The owner of the value; the other methods pair a descriptor getter with one giving this
     * value as another type.
     */
    ParentNode getParent();

    ParameterType9 getType();

    Container toCore();

    ParameterSource2 getType6();

    ParameterBase5 toCoreParameter();

    Context2 getType2();

    Component toCoreParameter5();

    TypeInfo2 getType3();

    CopyView toCoreParameter2();

    CoreObject toCoreParameter4();

    ParameterSource3 getType4();
}
