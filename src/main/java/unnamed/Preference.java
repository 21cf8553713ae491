package unnamed;

import com.drarovan.ramona.core.CopyableObject;

/**
 * A preference: it tells the descriptor of its kind and gives copies of itself.
 */
public interface Preference
{
    /**
     * The descriptor of this preference's kind.
     */
    ObjectDescriptor getObjectDescriptor();

    /**
     * Gives a copy, not this preference.
     */
    CopyableObject copyObject();
}
