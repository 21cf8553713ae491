package unnamed;

import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.NameView;

/**
 * An element that hosts a named device slot and a multi-value slot: its name event, its targets,
 * its context under the names its users ask for, and its copies.
 */
public interface ElementHost
{
    NameView getNameView();

    DocumentContext getParameterHandle();

    Container getContainerCopy();

    Hub getHub();

    /**
     * Returns a copy of the element, typed as BaseElement.
     */
    BaseElement copyElement();

    ContextSource getSource();

    ClipRef getSecondary();

    Modulatable getPrimary();
}
