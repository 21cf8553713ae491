package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.ValueProperty;

/**
 * A component whose content its factory builds from a value, and builds again each time the value
 * changes; a factory that gives null leaves it empty.
 */
public class DynamicContent extends Component
{
    public static DynamicContent create()
    {
        final DynamicContent content = new DynamicContent();
        content.initComponent();
        return content;
    }

    protected DynamicContent()
    {
        // Every change of the value, whether set directly or through a binding, rebuilds the
        // content.
        value.addListener(event -> rebuild());
    }

    /** The value the content is built from; bind it to follow another property. */
    public Property valueProperty()
    {
        return value;
    }

    public void setFactory(final Function<Object, Component> factory)
    {
        this.factory = factory;
        // Rebuilds at once, so the content matches the new factory without waiting for a value
        // change.
        rebuild();
    }

    /** The content built from the current value, or null. */
    public Component getContent()
    {
        return content;
    }

    @Override
    public List<Component> getChildComponents()
    {
        return content != null ? Collections.singletonList(content) : Collections.emptyList();
    }

    private void rebuild()
    {
        // The old content is released before the new one is built, so at most one child is ever
        // adopted.
        if (content != null)
        {
            disown(content);
            content = null;
        }
        if (factory != null)
        {
            content = factory.apply(value.getValue());
            if (content != null)
            {
                adopt(content);
            }
        }
        requestLayout();
        markDirty();
    }

    private final Property value = new ValueProperty(this, null);
    private Function<Object, Component> factory;
    private Component content;
}
