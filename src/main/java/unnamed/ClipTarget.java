/*
 * Names a Container subtype that adds no members of its own.
 */
package unnamed;

import com.drarovan.ramona.core.Container;

public interface ClipTarget
    extends Container
{
}
