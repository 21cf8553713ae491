package unnamed;

import java.util.Objects;
import java.util.function.Function;

/**
 * Shows the component that its factory builds for the current value, and builds it again each
 * time the value changes.
 */
public class SwitchBuilder extends Component implements SettableValue
{
    public static SwitchBuilder create()
    {
        final SwitchBuilder builder = new SwitchBuilder();
        // Construction goes through create so that initComponent runs before first use.
        builder.initComponent();
        return builder;
    }

    protected SwitchBuilder()
    {
    }

    public void setFactory(final Function<Object, Component> factory)
    {
        this.factory = factory;
        // Before the first setValue there is no value to build for, so setting the factory alone
        // shows nothing.
        if (hasValue)
        {
            rebuild();
        }
    }

    /** The value the shown component is built for, to be bound to a property. */
    public SettableValue getProperty()
    {
        return this;
    }

    public Object getValue()
    {
        return value;
    }

    public Component getContent()
    {
        return content;
    }

    private void rebuild()
    {
        if (content != null)
        {
            // The old content is released before the new one is made, so the two are never adopted
            // together.
            disown(content);
        }
        // With no factory, or a factory that returns null, nothing is shown.
        content = factory != null ? factory.apply(value) : null;
        if (content != null)
        {
            adopt(content);
        }
        requestLayout();
    }

    @Override
    public boolean isSettable()
    {
        return true;
    }

    @Override
    public void setValue(final Object value)
    {
        // hasValue makes a first setValue(null) still build; an equal value after that builds
        // nothing again.
        if (hasValue && Objects.equals(value, this.value))
        {
            return;
        }
        this.value = value;
        hasValue = true;
        rebuild();
    }

    private Function<Object, Component> factory;
    private Object value;
    private boolean hasValue;
    private Component content;
}
