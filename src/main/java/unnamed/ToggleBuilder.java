package unnamed;

import java.util.List;
import java.util.function.Function;

import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.ValueProperty;

/**
 * A component whose content is made anew from a value each time the value changes.
 */
public class ToggleBuilder<T> extends Component
{
    public static <T> ToggleBuilder<T> create()
    {
        final ToggleBuilder<T> builder = new ToggleBuilder<>();
        builder.initComponent();
        return builder;
    }

    /** Makes the value follow the source: a condition, or a property. */
    public static PropertyLink bindTo(final Property value, final Object source)
    {
        assert Preconditions.check(value != null && source != null);
        // A property source is linked directly; any other source is first wrapped as a condition.
        return source instanceof Property ? PropertyLink.create(value, (Property) source)
                : PropertyLink.create(value, Condition.of(source));
    }

    protected ToggleBuilder()
    {
        // Every change of the value rebuilds the content.
        value.addListener(event -> rebuild());
    }

    /** How the content is made from the value; the factory may give null for no content. */
    public void setFactory(final Function<T, Component> factory)
    {
        this.factory = factory;
        // Rebuilding at once shows content for a value that is already set.
        rebuild();
    }

    /** The value the content is made from. */
    public Property getListeners()
    {
        return value;
    }

    public Component getContent()
    {
        return content;
    }

    @SuppressWarnings("unchecked")
    private void rebuild()
    {
        // Without a factory or a value, the old content is kept, not cleared.
        if (factory == null || value.getValue() == null)
        {
            return;
        }
        // The cast is not checked here, so a value of the wrong type fails only when the factory
        // uses it.
        content = factory.apply((T) value.getValue());
        requestLayout();
    }

    @Override
    public void setBounds(final long width, final long height)
    {
        super.setBounds(width, height);
        if (content != null)
        {
            // The content fills the whole bounds of the component.
            content.setBounds(width, height);
        }
    }

    @Override
    public List<Component> getChildComponents()
    {
        return content == null ? List.of() : List.of(content);
    }

    private final Property value = new ValueProperty(this, null);
    private Function<T, Component> factory;
    private Component content;
}
