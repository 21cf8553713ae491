package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The events of one sequence of a painter's content, each a start and end time, kept in the order
 * of their starts.
 */
public class Sequence
{
    private final List<double[]> events = new ArrayList<>();

    // As a sink: content built by a provider from the value of the sink's source

    /** A sink with a source that is false and no provider yet. */
    public static Sequence create()
    {
        return new Sequence();
    }

    /** The value the content is built from; each change builds the content again. */
    public com.drarovan.ramona.core.Property source()
    {
        return source;
    }

    /** Sets what builds the content from the source's value (it may give null for no content). */
    public void setProvider(final java.util.function.Function<Object, Component> provider)
    {
        assert Checks.checkArgument(provider != null);
        this.provider = provider;
        // Builds the content at once from the current source value and notifies the listeners.
        update();
    }

    /** The content the provider built last, or null. */
    public Component getContent()
    {
        return content;
    }

    public void addContentListener(final java.util.function.Consumer<Component> listener)
    {
        contentListeners.add(listener);
    }

    public void removeContentListener(final java.util.function.Consumer<Component> listener)
    {
        contentListeners.remove(listener);
    }

    private void update()
    {
        // With no provider the content is null. A provider may also return null for no content.
        content = provider != null ? provider.apply(source.getValue()) : null;
        // Iterates a copy, so a listener may add or remove listeners while being notified.
        for (final java.util.function.Consumer<Component> listener : new ArrayList<>(contentListeners))
        {
            listener.accept(content);
        }
    }

    /**
     * Starts as false. The listener below rebuilds the content on every change of the source.
     */
    private final com.drarovan.ramona.core.ValueProperty source = new com.drarovan.ramona.core.ValueProperty(this, Boolean.FALSE);
    {
        source.addListener(event -> update());
    }
    private java.util.function.Function<Object, Component> provider;
    private Component content;
    private final List<java.util.function.Consumer<Component>> contentListeners = new ArrayList<>();

    /** Adds an event from start to end. */
    public void add(final double start, final double end)
    {
        // An end before its start is refused, and only while assertions are enabled.
        assert Checks.checkArgument(end >= start);
        int index = 0;
        // With "<=", a new event goes after those with an equal start, so equal starts keep their
        // add order. For example, adding start 2 to starts 1, 2, 2, 5 puts it at index 3. Each add
        // is a linear scan.
        while (index < events.size() && events.get(index)[0] <= start)
            index++;
        events.add(index, new double[] {start, end});
    }

    public int size()
    {
        return events.size();
    }

    public double getStart(final int index)
    {
        return events.get(index)[0];
    }

    public double getEnd(final int index)
    {
        return events.get(index)[1];
    }
}
