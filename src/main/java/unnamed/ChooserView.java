package unnamed;

import com.drarovan.ramona.core.PropertyRef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/**
 * A control that shows one of a few options and lets the user choose another; bound to a
 * property, it shows the property's value and sets the property to the option chosen.
 */
public class ChooserView extends Component implements SettableValue
{
    /** A chooser of the given options, bound to the property. */
    public static ChooserView create(final PropertyRef property, final Object[] options)
    {
        final ChooserView chooser = createView();
        chooser.setOptions(options);
        chooser.bind(chooser.getBinding(), property);
        return chooser;
    }

    /** A chooser with no options, bound later. */
    public static ChooserView createView()
    {
        final ChooserView chooser = new ChooserView();
        chooser.initComponent();
        return chooser;
    }

    protected ChooserView()
    {
    }

    public Object[] getOptions()
    {
        return options.clone();
    }

    public void setOptions(final Object[] options)
    {
        assert Preconditions.check(options != null);
        this.options = options.clone();
        requestLayout();
    }

    public boolean isNullable()
    {
        return nullable;
    }

    /** Whether the chooser may show no option at all. */
    public void setNullable(final boolean nullable)
    {
        this.nullable = nullable;
    }

    public Glyph getIcon()
    {
        return icon;
    }

    public void setIcon(final Glyph icon)
    {
        this.icon = icon;
        markDirty();
    }

    public TimeSource getStyle()
    {
        return style;
    }

    /** The width the chooser takes. */
    public void setStyle(final TimeSource style)
    {
        this.style = style;
        requestLayout();
    }

    public ValueMapper getMapper()
    {
        return mapper;
    }

    public void setMapper(final ValueMapper mapper)
    {
        this.mapper = mapper;
        markDirty();
    }

    /** What the chooser shows for an option: the mapper's item for it, else the option itself. */
    public Object getLabel(final Object option)
    {
        return mapper != null ? mapper.map(option) : option;
    }

    public Object getValue()
    {
        return value;
    }

    /** The value the chooser shows, to be bound to a property. */
    public SettableValue getBinding()
    {
        return this;
    }

    /**
     * Shows the property's value through the binding and follows its changes; an option the user
     * chooses is written to the property.
     */
    public void bind(final SettableValue binding, final PropertyRef property)
    {
        assert Preconditions.check(binding != null && property != null);
        this.property = property;
        binding.setValue(property.getValue());
        property.addListener(event -> binding.setValue(((Event) event).getNewValue()));
    }

    /** Called with the new value each time the shown value changes. */
    public void addListener(final Consumer listener)
    {
        assert Preconditions.check(listener != null);
        listeners.add(listener);
    }

    /** Chooses an option as a click on it does: the bound property is set to it. */
    public void choose(final Object option)
    {
        assert Preconditions.check(option != null ? Arrays.asList(options).contains(option) : nullable);
        setValue(option);
        if (property != null)
        {
            property.setValue(option);
        }
    }

    @Override
    public boolean isSettable()
    {
        return true;
    }

    /** Shows the value; the listeners are told when it differs from the one shown. */
    @Override
    public void setValue(final Object value)
    {
        if (value == null ? this.value == null : value.equals(this.value))
        {
            return;
        }
        this.value = value;
        markDirty();
        for (final Consumer listener : listeners.toArray(new Consumer[0]))
        {
            listener.accept(value);
        }
    }

    @Override
    public void setDoubleValue(final double value)
    {
        setValue(Double.valueOf(value));
    }

    @Override
    public void setFloatValue(final float value)
    {
        setValue(Float.valueOf(value));
    }

    @Override
    public void setIntegerValue(final int value)
    {
        setValue(Integer.valueOf(value));
    }

    @Override
    public void setLongValue(final long value)
    {
        setValue(Long.valueOf(value));
    }

    private Object[] options = new Object[0];
    private boolean nullable;
    private Glyph icon = Glyph.standard();
    private TimeSource style;
    private ValueMapper mapper;
    private Object value;
    private PropertyRef property;
    private final List<Consumer> listeners = new ArrayList<>();
}
