package unnamed;

import com.drarovan.ramona.core.PropertyRef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * A control that shows one of a few options and lets the user choose another; bound to a
 * property, it shows the property's value and sets the property to the option chosen.
 */
public class ChooserView extends Component implements SettableValue, PortBase
{
    /** A chooser of the given options, bound to the property. */
    public static ChooserView create(final PropertyRef property, final Object[] options)
    {
        // Options are set before binding so the property's value can be shown among them.
        final ChooserView chooser = createView();
        chooser.setOptions(options);
        // The binding is the chooser itself.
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
        // A copy, so callers can't change the options without setOptions. The elements themselves
        // are shared.
        return options.clone();
    }

    public void setOptions(final Object[] options)
    {
        assert Preconditions.check(options != null);
        // Copied so that later writes to the caller's array don't reach the chooser.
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
        // This requests no layout. It only changes what choose accepts.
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
        // The current value is shown first, then changes are followed.
        binding.setValue(property.getValue());
        // The event is cast to Event to read the new value.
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
        // The option must equal one of the options, or be null when nullable. This is checked only
        // with assertions on.
        assert Preconditions.check(option != null ? Arrays.asList(options).contains(option) : nullable);
        // The value is shown before the property is set. The property listener then sets an equal
        // value, which returns early, so listeners hear once.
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
        // An equal value, including null against null, causes no repaint and no listener calls.
        if (Objects.equals(value, this.value))
        {
            return;
        }
        this.value = value;
        markDirty();
        // Iterating over an array copy lets listeners be added during the loop.
        for (final Consumer listener : listeners.toArray(new Consumer[0]))
        {
            listener.accept(value);
        }
    }

    /** The width the chooser takes, under the name the device chooser gives it. */
    public void setTimeSource(final TimeSource width)
    {
        // Same as setStyle(TimeSource).
        setStyle(width);
    }

    public DisplayMode getDisplayMode()
    {
        return displayMode;
    }

    /** Whether the chooser shows the icons of its items, their text or both. */
    public void setDisplayMode(final DisplayMode displayMode)
    {
        assert Preconditions.check(displayMode != null);
        this.displayMode = displayMode;
        requestLayout();
    }

    public PanelStyle getPanelStyle()
    {
        return panelStyle;
    }

    /** Paints the chooser as taking input or not. */
    public void setStyle(final PanelStyle panelStyle)
    {
        // This overloads setStyle(TimeSource). A bare setStyle(null) won't compile, because the
        // call is ambiguous.
        this.panelStyle = panelStyle;
        markDirty();
    }

    public ItemImageProvider getImageProvider()
    {
        return imageProvider;
    }

    public void setImageProvider(final ItemImageProvider imageProvider)
    {
        this.imageProvider = imageProvider;
        markDirty();
    }

    /** The image shown for an item; none without an image provider. */
    public StringSource getImage(final Object item)
    {
        return imageProvider != null ? imageProvider.getImage(item) : null;
    }

    public Function getLabelProvider()
    {
        return labelProvider;
    }

    public void setLabelProvider(final Function labelProvider)
    {
        this.labelProvider = labelProvider;
        markDirty();
    }

    /** The text shown for an item: the label provider's, else the item's own. */
    public String getText(final Object item)
    {
        // A null label comes out as the text "null".
        return labelProvider != null ? String.valueOf(labelProvider.apply(item)) : String.valueOf(getLabel(item));
    }

    public boolean isShowIcon()
    {
        return showIcon;
    }

    /** Whether the chooser shows the icon of the item chosen. */
    public void setShowIcon(final boolean showIcon)
    {
        this.showIcon = showIcon;
        requestLayout();
    }

    public ColorProvider getColorProvider()
    {
        return colorProvider;
    }

    public void setColorProvider(final ColorProvider colorProvider)
    {
        this.colorProvider = colorProvider;
        markDirty();
    }

    /** The items to choose from: a list, an array, or null for none. */
    public void setItems(final Object items)
    {
        if (items instanceof List)
        {
            // The list is copied into an array and then copied again by setOptions.
            setOptions(((List) items).toArray());
        }
        else
        {
            // Anything that is neither a list nor an Object array throws ClassCastException. Null
            // gives no options.
            setOptions(items != null ? (Object[]) items : new Object[0]);
        }
    }

    /** The model that holds the item chosen. */
    public SettableValue getModel()
    {
        return getBinding();
    }

    /** The model no longer shows an item chosen elsewhere. */
    public void releaseModel(final SettableValue model)
    {
        // The value is cleared even when the chooser is not nullable.
        model.setValue(null);
    }

    private Object[] options = new Object[0];
    private boolean nullable;
    private Glyph icon = Glyph.standard();
    private TimeSource style;
    private ValueMapper mapper;
    private Object value;
    private PropertyRef property;
    private final List<Consumer> listeners = new ArrayList<>();
    private DisplayMode displayMode = DisplayMode.ICONS_AND_TEXT;
    private PanelStyle panelStyle = PanelStyle.ACTIVE;
    private ItemImageProvider imageProvider;
    private Function labelProvider;
    private ColorProvider colorProvider;
    private boolean showIcon = true;
}
