package unnamed;

import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.expression.eval.EvaluationContext;

import java.util.HashMap;
import java.util.Map;

/**
 * A component nested in a widget tree: it is attached while it sits in a parent, binds its boolean
 * properties to values that it then follows, offers a handle to drag it by, and evaluates its
 * expressions in a context of its own.
 */
public abstract class CoreNestedWidgetComponent extends Component implements CoreComponent, NestedComponent, WidgetComponent
{
    protected CoreNestedWidgetComponent()
    {
    }

    /**
     * Prepares the component for layout; subclasses attach what they show after calling this.
     */
    public void initialize()
    {
        initComponent();
    }

    /** Whether the component sits in a widget tree. */
    public boolean isAttached()
    {
        return getParentNode() != null;
    }

    /** Whether the user can act on the component: while it is attached and not disposed. */
    protected boolean isInteractive()
    {
        return isAttached() && !isDisposed();
    }

    /** The area that the component's popups are shown against: its bounds. */
    public com.drarovan.base.geom.Rect getAnchor()
    {
        return getRect();
    }

    /**
     * The handle by which a drag of the component starts at the point; a component that can't be
     * dragged returns null.
     */
    protected DragHandle createHandle(final double x, final double y, final EventKind kind, final DragContext context)
    {
        return new DragHandle(this, x, y, kind, context);
    }

    /**
     * Makes the property follow the value: it takes the value now and each time it changes, until it
     * is unbound. A property bound before is unbound first.
     */
    public void bindProperty(final BoolParameterRef property, final BooleanValue source)
    {
        // The check runs only with assertions enabled; otherwise null arguments fail later, at the
        // first use.
        assert Preconditions.check(property != null && source != null);
        // Removing an earlier binding first keeps a property from following two sources at once.
        unbindProperty(property);
        // The listener reads the source on every change, so the property always takes its current
        // value.
        final ValueListener listener = event -> property.setValue(source.getValue());
        bindings.put(property, new PropertyBinding(source, listener));
        source.addValueListener(listener);
        // The current value is pushed once here, so the property matches before the first change.
        property.setValue(source.getValue());
    }

    /** The property no longer follows the value it was bound to; it keeps its value. */
    public void unbindProperty(final BoolParameterRef property)
    {
        // Unbinding a property that was never bound does nothing.
        final PropertyBinding binding = bindings.remove(property);
        if (binding != null)
        {
            binding.source.removeValueListener(binding.listener);
        }
    }

    /** Unbinds every bound property. */
    protected void clearState()
    {
        // Listeners are removed before the map is cleared; otherwise the sources would keep
        // setting the properties.
        for (final PropertyBinding binding : bindings.values())
        {
            binding.source.removeValueListener(binding.listener);
        }
        bindings.clear();
    }

    @Override
    public void dispose()
    {
        // Bindings are dropped before the base disposal, so no source updates a disposed
        // component.
        clearState();
        super.dispose();
    }

    /** Drops the cached evaluation context, as {@link #resetEvaluator()}. */
    protected void resetEvaluationContext()
    {
        resetEvaluator();
    }

    /** Sets the component's variables in the context; subclasses add theirs after calling this. */
    protected void populateEvaluationContext(final EvaluationContext context)
    {
        super.populateEvaluator(context);
    }

    @Override
    protected void populateEvaluator(final EvaluationContext context)
    {
        // The base hook is routed through populateEvaluationContext, so subclass overrides of that
        // method take part.
        populateEvaluationContext(context);
    }

    /** A property and the value it follows. */
    private static final class PropertyBinding
    {
        PropertyBinding(final BooleanValue source, final ValueListener listener)
        {
            this.source = source;
            this.listener = listener;
        }

        final BooleanValue source;
        final ValueListener listener;
    }

    /**
     * One binding per property: the map is keyed by the property, so rebinding replaces the entry.
     */
    private final Map<BoolParameterRef, PropertyBinding> bindings = new HashMap<>();
}
