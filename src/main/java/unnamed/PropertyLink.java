package unnamed;

import java.util.function.Consumer;
import java.util.function.Supplier;

import com.drarovan.ramona.core.Property;

/**
 * Binds a property to a source: the property takes the source's value now and on each change of
 * the source, until the link is released. A two-way link also writes the property's changes back.
 */
public final class PropertyLink
{
    /**
     * Binds the target to the source, replacing an earlier binding of the target. The writer is
     * null for a one-way link.
     */
    public static PropertyLink create(final Property target, final Supplier<Object> reader,
            final Consumer<ValueListener> subscribe, final Consumer<ValueListener> unsubscribe,
            final Consumer<Object> writer)
    {
        // Only target and reader must be set; subscribe, unsubscribe and writer may each be null.
        // This check runs only with assertions on.
        assert Preconditions.check(target != null && reader != null);
        // Drops any earlier link first, so a target follows only one source at a time.
        target.unbind();
        final PropertyLink link = new PropertyLink(target, reader, unsubscribe, writer);
        // The link is recorded on the target before the first value is copied in.
        target.setLink(link);
        // The target takes the source's value now. targetListener is not added yet, so this first
        // copy is never written back.
        target.setValue(reader.get());
        if (subscribe != null)
        {
            // With no subscribe, the target gets this first value only and never follows later
            // changes.
            subscribe.accept(link.sourceListener);
        }
        if (writer != null)
        {
            // Only a link with a writer listens to the target.
            target.addListener(link.targetListener);
        }
        return link;
    }

    /** Binds the target one way to an observable condition. */
    public static PropertyLink create(final Property target, final Condition source)
    {
        // One way: the writer is null, so the target's changes never reach the condition.
        return create(target, source::getValue, source::addValueListener, source::removeValueListener, null);
    }

    /**
     * Binds the target to a condition; when twoWay and the condition is a settable boolean, the
     * target's changes are written back to it.
     */
    public static PropertyLink create(final Property target, final Condition source, final boolean twoWay)
    {
        // Write-back happens only for BooleanValue sources. Any value other than Boolean.TRUE,
        // null included, writes false.
        return create(target, source::getValue, source::addValueListener, source::removeValueListener,
                twoWay && source instanceof BooleanValue ? value -> ((BooleanValue) source).setValue(Boolean.TRUE.equals(value)) : null);
    }

    /** Binds the target one way to another property. */
    public static PropertyLink create(final Property target, final Property source)
    {
        // Property to property, one way; the source is never written.
        return create(target, source::getValue, source::addListener, source::removeListener, null);
    }

    private PropertyLink(final Property target, final Supplier<Object> reader, final Consumer<ValueListener> unsubscribe,
            final Consumer<Object> writer)
    {
        this.target = target;
        this.reader = reader;
        this.unsubscribe = unsubscribe;
        this.writer = writer;
    }

    public Property getTarget()
    {
        return target;
    }

    /** Ends the binding: the source is no longer followed and the target is free again. */
    public void release()
    {
        // A second release does nothing, so release may be called more than once.
        if (released)
        {
            return;
        }
        released = true;
        if (unsubscribe != null)
        {
            unsubscribe.accept(sourceListener);
        }
        if (writer != null)
        {
            target.removeListener(targetListener);
        }
        // Clears the target's link only while it is still this one. A newer link set by create is
        // left in place.
        if (target.getLink() == this)
        {
            target.setLink(null);
        }
    }

    private final Property target;
    private final Supplier<Object> reader;
    private final Consumer<ValueListener> unsubscribe;
    private final Consumer<Object> writer;
    private boolean released;
    /**
     * Guards against echo: while one side is being written, the change it causes on the other side
     * is ignored.
     */
    private boolean updating;
    private final ValueListener sourceListener = event -> update(true);
    private final ValueListener targetListener = event -> update(false);

    private void update(final boolean fromSource)
    {
        // Example: a source change sets the target, the target's listener fires, and this check
        // stops that value going back to the source.
        if (updating || released)
        {
            return;
        }
        updating = true;
        try
        {
            if (fromSource)
            {
                target.setValue(reader.get());
            }
            else
            {
                // Reached only through targetListener, which is added only when writer is not
                // null.
                writer.accept(target.getValue());
            }
        }
        finally
        {
            // Reset in finally, so a throwing reader or writer does not leave the link ignoring
            // every later change.
            updating = false;
        }
    }
}
