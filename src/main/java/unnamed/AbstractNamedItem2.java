/*
 * Builds an item configuration from its stored name, uuid, index and display name, taking values
 * from the application's item preferences when an entry exists. Ordering compares category first,
 * then uuid, index and two subclass comparisons.
 */
package unnamed;

import com.drarovan.flt.prefs.ItemPrefs;
import java.util.UUID;

public abstract class AbstractNamedItem2 extends AbstractConfigItem implements ConfigurableItem {
    protected AbstractNamedItem2() {
    }

    protected final void initialize(final String name, final UUID uuid, final int index, final String displayName,
                                    final ContextKey[] contextKeys) {
        // The keys go to the superclass before setConfig receives the identity values.
        super.initKeys(contextKeys);
        setConfig(name, uuid, index, displayName);
    }

    public final ItemConfig resolveConfig() {
        // Must run on the event dispatch thread; this is checked only with assertions on.
        assert Checks.check(com.drarovan.flt.app.Application.getInstance().isEventDispatchThread());
        final ItemPrefs prefs = getPrefs();
        if (prefs == null) {
            // With no preference entry, the stored values are used as they are.
            return createConfig(name, uuid, index, displayName);
        }
        final NameOverride config = prefs.getNameOverride();
        // With a preference entry, only the name falls back to the stored value when there is no
        // override; uuid, index and display name always come from the preferences.
        return createConfig(config != null ? config.getName() : name, prefs.getUuid(),
                prefs.getIndex(), prefs.getDisplayName());
    }

    protected abstract ItemConfig createConfig(final String name, final UUID uuid, final int index,
                                               final String displayName);

    public ItemPrefs getPrefs() {
        // The lookup key is uuid, index and display name; the name plays no part.
        return com.drarovan.flt.app.Application.getInstance().getPreferences().getItemPrefs()
                .lookup(uuid, index, displayName);
    }

    @Override
    public String toString() {
        // Resolves through preferences on every call, so the text follows the current preferences
        // and needs the dispatch thread under assertions.
        return this.resolveConfig().toString();
    }

    public abstract ItemCategory getCategory();

    public int compareItems(final ComparableItem obj) {
        final AbstractNamedItem2 rhs = (AbstractNamedItem2) obj;
        final ItemCategory lCategory = this.getCategory();
        final ItemCategory rCategory = rhs.getCategory();
        if (lCategory != rCategory) {
            // Ordinal difference: ordinals 2 and 0 give 2, so the left item sorts after.
            return lCategory.ordinal() - rCategory.ordinal();
        }
        // Past the category check, both items must be of the same class.
        assert Checks.check(rhs.getClass() == this.getClass());
        int result = this.uuid.compareTo(rhs.uuid);
        if (result != 0) {
            return result;
        }
        result = Integer.compare(this.index, rhs.index);
        if (result != 0) {
            return result;
        }
        // Ties on uuid and index fall through to compareSameKind, then compareSecondary; the
        // result is 0 only when all of them agree.
        result = this.compareSameKind(rhs);
        if (result != 0) {
            return result;
        }
        result = this.compareSecondary(rhs);
        if (result != 0) {
            return result;
        }
        return 0;
    }

    protected abstract int compareSameKind(final AbstractNamedItem2 other);

    @Override
    public int compareTo(final Object obj) {
        // Casts to ComparableItem here and to AbstractNamedItem2 in compareItems; other types
        // raise ClassCastException.
        return this.compareItems((ComparableItem) obj);
    }
}
