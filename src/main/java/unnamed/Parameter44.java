package unnamed;

import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.CopyableObject;

/**
 * A copy of a parameter with value, state, page size and timeout, as {@link AbstractParameter44}
 * makes it. It stays abstract: the replica and clip-slot steps of {@link ParameterBase} have no
 * implementation in the code.
 */
public abstract class Parameter44 extends AbstractParameter44
    implements Container, EditableObject, ObservableObject, PersistentObject, CopyableObject
{
    protected Parameter44()
    {
    }
}
