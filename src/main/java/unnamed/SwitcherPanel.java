package unnamed;

import java.util.function.Function;

import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.ValueProperty;

/**
 * A panel that shows one component, made by its factory for the current key; a new key replaces
 * the component.
 */
public class SwitcherPanel extends LayoutPanel implements PortBase
{
    public static SwitcherPanel create()
    {
        final SwitcherPanel panel = new SwitcherPanel();
        panel.initComponent();
        return panel;
    }

    protected SwitcherPanel()
    {
        // Any change of the key replaces the shown component.
        key.addListener(event -> rebuild());
    }

    /** Makes the components for the keys; the current key's component is made at once. */
    public void setFactory(final Function<Object, Component> factory)
    {
        this.factory = factory;
        // Rebuilds at once, even when the key has not changed.
        rebuild();
    }

    /** The key the shown component is made for. */
    public Property keyProperty()
    {
        return key;
    }

    /** The item the shown component is made for: the key under another name. */
    public Property itemProperty()
    {
        // The same property as keyProperty; binding either one binds both.
        return key;
    }

    /** The component shown now, or null. */
    public Component getCurrent()
    {
        return current;
    }

    private void rebuild()
    {
        if (current != null)
        {
            // The old component is removed before the factory runs, so a factory error leaves
            // nothing shown.
            removePanelChild(current);
            current = null;
        }
        final Object value = key.getValue();
        // A null key or a missing factory leaves the panel empty, and so does a factory that
        // returns null.
        if (factory != null && value != null)
        {
            current = factory.apply(value);
            if (current != null)
            {
                addPanelChild(current);
            }
        }
    }

    private final ValueProperty key = new ValueProperty(this, null);
    private Function<Object, Component> factory;
    private Component current;
}
