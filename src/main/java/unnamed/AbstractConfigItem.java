package unnamed;

import com.drarovan.ramona.core.CopyableObject;
import java.util.UUID;

/**
 * Node base of the configurable items: an item with a name, a uuid, an index and a display name,
 * and the context keys in which it applies.
 */
public abstract class AbstractConfigItem extends ActionItem implements CopyableObject
{
    protected String name;
    protected UUID uuid;
    protected int index;
    protected String displayName;
    protected ContextKey[] contextKeys = new ContextKey[0];

    protected AbstractConfigItem()
    {
    }

    protected final void initKeys(final ContextKey[] contextKeys)
    {
        // The keys are cloned on the way in and on the way out, so callers can't change the item's
        // array; a null argument throws NullPointerException.
        this.contextKeys = contextKeys.clone();
    }

    protected final void setConfig(final String name, final UUID uuid, final int index, final String displayName)
    {
        this.name = name;
        this.uuid = uuid;
        this.index = index;
        this.displayName = displayName;
    }

    public ContextKey[] getContextKeys()
    {
        return contextKeys.clone();
    }

    /**
     * The last rule of the item order, after category, uuid, index and the subclass rules: the
     * name, then the display name.
     */
    protected int compareSecondary(final AbstractConfigItem other)
    {
        // A null name sorts before any non-null name; two nulls tie and the display name decides.
        final int result = compareText(name, other.name);
        return result != 0 ? result : compareText(displayName, other.displayName);
    }

    private static int compareText(final String a, final String b)
    {
        if (a == null || b == null)
        {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        // String.compareTo works by UTF-16 code unit, so it is case-sensitive: "Zeta" sorts before
        // "alpha".
        return a.compareTo(b);
    }
}
