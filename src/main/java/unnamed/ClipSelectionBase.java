package unnamed;

import com.drarovan.flt.document.core.master.AutomationSettings;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.SchemaBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Base of the time selections that act on the automation inside clips: each selected item is a
 * lane of a clip, the clip is its owner, and the lane's events are its source.
 */
public abstract class ClipSelectionBase extends AbstractClipEditAction
{
    protected ClipSelectionBase()
    {
    }

    /** True when the selection spans one lane only. */
    public abstract boolean isSingleLane();

    /** Several items can be selected unless the selection spans one lane only. */
    @Override
    public boolean isMultiSelectable()
    {
        // Subclasses decide through isSingleLane; a single-lane selection is not multi-selectable.
        return !isSingleLane();
    }

    /** Refreshes the clips of the items after the selection of the source changed. */
    public abstract void onChanged(Collection items, ParamNode source);

    /** The events of the item that the selection spans. */
    public abstract ClipEventSource getEventSource(AbstractNode item, ParamNode context);

    /** The clip that owns the item. */
    public abstract Owner getOwnerOf(AbstractNode item, ParamNode context);

    /** The range of the value the selection stands for, or null when it stands for no range. */
    protected ParamRange findRange(final SelectionState state)
    {
        // Any other value object, null included, gives null.
        return state.getValueObject() instanceof ParamRange ? (ParamRange) state.getValueObject() : null;
    }

    /**
     * The references an edit of the items works on: for a refresh, the clips that own them, each
     * once; for a change of the selection, the items themselves.
     */
    protected List findSelectionRefs(final Collection items, final Enum<?> purpose)
    {
        // Compared by identity; every other purpose gets the items themselves.
        if (purpose == EditActions.REFRESH)
        {
            // The linked set keeps each owning clip once, in the order first met: items a, b, c
            // owned by X, Y, X give X, Y.
            final Set owners = new LinkedHashSet();
            for (final Object item : items)
            {
                // Items must be AbstractNodes or the cast fails; the context is passed as null,
                // and items without an owner are skipped.
                final Owner owner = getOwnerOf((AbstractNode) item, null);
                if (owner != null)
                    owners.add(owner);
            }
            return new ArrayList(owners);
        }
        // A new list, so the caller may change it without touching the items collection; empty
        // items give an empty list.
        return new ArrayList(items);
    }

    /**
     * Registers the functions of the selection into the registry. The base registers none of its
     * own; each selection registers its functions after calling it.
     */
    protected void registerFunctions(final SchemaBuilder builder, final Registry registry)
    {
    }

    /** Registers the aliases of the functions; at this level there are none beyond the selection's own. */
    protected void registerAliases(final SchemaBuilder builder, final Registry registry)
    {
    }

    /** Registers the enumerations the functions take; at this level there are none beyond the selection's own. */
    protected void registerEnums(final SchemaBuilder builder, final Registry registry)
    {
    }
}
