package unnamed;

import com.drarovan.ramona.core.CopyableObject;
import com.drarovan.ramona.core.ObjectBase;

/**
 * A text with source, target and mode: the concrete class of {@link AbstractTextParameter},
 * created by {@link Kind}.
 */
public class TextSnapshot extends AbstractTextParameter implements CopyableObject, NamedObject, ObjectBase
{
    public TextSnapshot()
    {
    }
}
