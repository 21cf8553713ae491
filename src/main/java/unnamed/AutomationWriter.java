package unnamed;

import com.drarovan.flt.document.core.master.AutomationSettings;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.PropertyRef;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Takes the automatable changes of a document while its master writes automation: each property
 * write or call is kept, in order, with the node and the values it was made with.
 */
public class AutomationWriter
{
    /** One written change: the property or call key, the node and its value or arguments. */
    public static final class Entry
    {
        Entry(final Object key, final Object node, final Object value)
        {
            this.key = key;
            this.node = node;
            this.value = value;
        }

        public Object getKey()
        {
            return key;
        }

        public Object getNode()
        {
            return node;
        }

        public Object getValue()
        {
            return value;
        }

        private final Object key;
        private final Object node;
        private final Object value;
    }

    /** The writer of the document the node belongs to, or null when the node is in none. */
    public static AutomationWriter forNode(final Object node)
    {
        // Anything that is not a model node belongs to no document, so it has no writer.
        if (!(node instanceof AbstractNode))
        {
            return null;
        }
        // A node whose document has no automation settings has no writer either.
        final AutomationSettings settings = (AutomationSettings) ((AbstractNode) node).lookup(AutomationSettings.class);
        return settings != null ? settings.getWriter() : null;
    }

    /** The writer of the document the automation target belongs to, or null. */
    public static AutomationWriter forTarget(final AutomationTarget target)
    {
        // This goes through forNode, so a target that is not an AbstractNode gives null.
        return forNode(target);
    }

    public void writeValue(final Object key, final Object node, final double value)
    {
        write(key, node, value);
    }

    public void write(final Object key, final Object node, final Object value)
    {
        // The key and the node are required; the value may be null.
        assert Preconditions.check(key != null && node != null);
        // Entries keep the order of the writes; nothing is merged or dropped.
        entries.add(new Entry(key, node, value));
    }

    public void record(final Object key, final Object node, final Object value)
    {
        write(key, node, value);
    }

    /** Writes a reference field to the given node, the reference naming the field and its owner. */
    public void writeReference(final PropertyRef reference, final AbstractNode target)
    {
        assert Preconditions.check(reference != null);
        // The entry's node is the owner of the reference, and its value is the referenced node.
        write(reference.getKey(), reference.getOwner(), target);
    }

    /** Writes a call of the method the key names, with its arguments in parameter order. */
    public void writeCall(final Object key, final Object node, final Object[] arguments)
    {
        // The arguments array is stored as the entry's value, just as given.
        write(key, node, arguments);
    }

    public List<Entry> getEntries()
    {
        // A read-only view; later writes show through it.
        return Collections.unmodifiableList(entries);
    }

    private final List<Entry> entries = new ArrayList<>();
}
