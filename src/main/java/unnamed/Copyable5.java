package unnamed;

import com.drarovan.ramona.core.Container;

/**
 * A value object that gives copies of itself.
 */
public interface Copyable5
{
    /**
     * Returns a copy, not the object itself.
     */
    Container asCopy();
}
