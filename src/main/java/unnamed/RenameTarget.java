package unnamed;

import com.drarovan.base.geom.Rect;

/**
 * Something renamed in place: its name, the component that shows it, and where the name editor
 * goes in that component.
 */
public interface RenameTarget
{
    Component getComponent();

    String getName();

    void setName(String name);

    /**
     * Bounds within the component from getComponent.
     */
    Rect getEditorBounds();
}
