package unnamed;

import java.util.List;

/**
 * A model whose breakpoints can be edited.
 */
public interface EditableModel
{
    /**
     * The list is raw, so the type of its elements is not checked here.
     */
    List getBreakpoints();
}
