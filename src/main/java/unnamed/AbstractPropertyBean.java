/*
 * Holds eleven string properties of a node (name, display name, description, tooltip, label,
 * category, group, alias, path, identifier, note), each starting as the empty string. Every write
 * runs through the same chain: a final setter calls an overridable apply step, and that calls a
 * change step which compares the values, records the change, stores the new value, runs a subclass
 * hook and notifies listeners. Listeners live outside the instances in one static map per
 * property, so all beans of every subclass share those eleven maps, and dispose clears this bean's
 * entries from each. Copying, node copying, container copying and clone all go through a
 * ParameterCopier. The key set and the parameter source are both the shared PropertyKeys2
 * instance.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Checks;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;

/**
 * Concrete subclasses must also implement Duplicate, because copy casts this to Duplicate and
 * would otherwise throw a ClassCastException.
 */
public abstract class AbstractPropertyBean extends AbstractNode implements PropertyBean {
    // Listener sets live in static maps keyed by instance and are only created when a listener is added.
    protected String name;
    /**
     * Maps a bean to its ListenerSet for name changes and is shared by every instance. It is null
     * until the first addNameListener call on any bean and is never set back to null, so a
     * non-null map says nothing about whether this particular bean has listeners.
     */
    private static HashMap nameListeners;
    protected String displayName;
    /**
     * Same scheme as nameListeners, for display-name listeners. Each of the remaining properties
     * below pairs its protected string field with one such static map.
     */
    private static HashMap displayNameListeners;
    protected String description;
    private static HashMap descriptionListeners;
    protected String tooltip;
    private static HashMap tooltipListeners;
    protected String label;
    private static HashMap labelListeners;
    protected String category;
    private static HashMap categoryListeners;
    protected String group;
    private static HashMap groupListeners;
    protected String alias;
    private static HashMap aliasListeners;
    protected String path;
    private static HashMap pathListeners;
    protected String identifier;
    private static HashMap identifierListeners;
    protected String note;
    private static HashMap noteListeners;

    /**
     * Every property starts as the empty string rather than null, which meets the non-null rule
     * that every change method asserts. Getters on a fresh bean therefore never return null, and
     * setting an equal empty string on a fresh bean records nothing and fires nothing.
     */
    protected AbstractPropertyBean() {
        this.name = "";
        this.displayName = "";
        this.description = "";
        this.tooltip = "";
        this.label = "";
        this.category = "";
        this.group = "";
        this.alias = "";
        this.path = "";
        this.identifier = "";
        this.note = "";
    }

    /**
     * Empty and final, so subclasses can neither rely on it doing work nor replace it with their
     * own version.
     */
    protected final void initialize() {
    }

    /**
     * Asserts that the bean is not yet disposed, so a second dispose trips the assertion when
     * assertions are on. Each map is null-checked because a map exists only after the first add
     * call for its property. Removing this bean's key drops its whole ListenerSet at once,
     * whatever it holds. Without this step the static maps would keep holding this bean and its
     * listeners after disposal. All of it happens before the base class dispose runs.
     */
    @Override
    public void dispose() {
        assert Checks.verify(!this.isDisposed());

        if(nameListeners != null) {
            nameListeners.remove(this);
        }

        if(displayNameListeners != null) {
            displayNameListeners.remove(this);
        }

        if(descriptionListeners != null) {
            descriptionListeners.remove(this);
        }

        if(tooltipListeners != null) {
            tooltipListeners.remove(this);
        }

        if(labelListeners != null) {
            labelListeners.remove(this);
        }

        if(categoryListeners != null) {
            categoryListeners.remove(this);
        }

        if(groupListeners != null) {
            groupListeners.remove(this);
        }

        if(aliasListeners != null) {
            aliasListeners.remove(this);
        }

        if(pathListeners != null) {
            pathListeners.remove(this);
        }

        if(identifierListeners != null) {
            identifierListeners.remove(this);
        }

        if(noteListeners != null) {
            noteListeners.remove(this);
        }

        super.dispose();
    }

    /**
     * Delegates to a new ParameterCopier on each call. The argument and the result are both cast
     * to Duplicate, so a copier result of another type fails here with a ClassCastException.
     */
    public Duplicate copy() {
        ParameterCopier copier = new ParameterCopier();
        return (Duplicate)copier.copy((Duplicate)this);
    }

    /**
     * Every property view and every recordChange call in this class reaches the keys through this
     * method, so a subclass that overrides it changes the keys used everywhere. By default it
     * returns one shared singleton.
     */
    public PropertyKeys2 getKeys() {
        return PropertyKeys2.INSTANCE;
    }

    /**
     * Builds a new NameView that pairs this bean with the name key on every call. Nothing is
     * cached, so two calls yield two distinct view objects. changeName calls this to hand the view
     * to listeners.
     */
    public NameView nameProperty() {
        assert this.isAccessAllowed();

        return new NameView(this, this.getKeys().nameKey());
    }

    public String getName() {
        assert this.isAccessAllowed();

        return this.name;
    }

    /**
     * Final entry point that subclasses cannot override, so any change to how names are written
     * belongs in applyName, which this calls unchanged.
     */
    public final void setName(String name) {
        assert this.isAccessAllowed();

        this.applyName(name);
    }

    /**
     * Overridable step between the public setter and changeName. A subclass can override it to
     * adjust the value, or to skip calling changeName; by default it passes the value straight
     * through.
     */
    protected void applyName(String name) {
        assert this.isAccessAllowed();

        this.changeName(name);
    }

    /**
     * Core of the write path. Worked example: with name "a", changeName("b") calls
     * recordChange(nameKey, this, "b") while the field still holds "a", then stores "b", calls
     * onNameChanged("a") and fires listeners with (view, "b", "a"). A second changeName("b") finds
     * equal strings and does nothing.
     */
    protected void changeName(String name) {
        assert this.isAccessAllowed();

        // With assertions disabled, a null argument is not caught here and fails at the equals
        // call below with a NullPointerException.
        assert Checks.verify(name != null);

        // Uses String.equals, so writing an equal string, even a different String object, records
        // no change and notifies nobody.
        if(!name.equals(this.name)) {
            // recordChange runs before the field is assigned, so it receives the new value while
            // this.name still holds the old one.
            recordChange(this.getKeys().nameKey(), this, name);
            String oldName = this.name;
            this.name = name;
            // The hook receives the previous value, since the new one is already in the field. It
            // runs before the listeners, so subclass reactions are complete by the time outside
            // listeners are told.
            this.onNameChanged(oldName);
            // Two checks are needed: the shared map may not exist yet, and when it does exist it
            // may have no entry for this bean.
            if(nameListeners != null) {
                ListenerSet listeners = (ListenerSet)nameListeners.get(this);
                if(listeners != null) {
                    listeners.fireValueChanged(this.nameProperty(), name, oldName);
                }
            }
        }

    }

    /**
     * Empty hook for subclasses. Despite its name, its parameter is the value that was just
     * replaced.
     */
    protected void onNameChanged(String name) {
        assert this.isAccessAllowed();

    }

    /**
     * Asserts a non-null listener and a live bean, then creates the shared map and this bean's
     * ListenerSet only on demand, so beans that never get listeners take no map entry.
     */
    public void addNameListener(ValueListener listener) {
        assert Checks.verify(listener != null);

        assert this.isAccessAllowed();

        assert Checks.verify(!this.isDisposed());

        if(nameListeners == null) {
            nameListeners = new HashMap();
        }

        // The set is looked up by this bean as key, and changeName later fetches it by the same
        // key to fire events.
        ListenerSet listeners = (ListenerSet)nameListeners.get(this);
        if(listeners == null) {
            listeners = new ListenerSet();
            nameListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    /**
     * Because the map is static, this assert only checks that some bean has ever added a name
     * listener, not that this bean has. With assertions off, the null checks below turn a call
     * with nothing registered into a no-op.
     */
    public void removeNameListener(ValueListener listener) {
        assert this.isAccessAllowed();

        assert Checks.verify(nameListeners != null);

        if(nameListeners != null) {
            ListenerSet listeners = (ListenerSet)nameListeners.get(this);
            if(listeners != null) {
                listeners.removeListener(listener);
                // When the last listener leaves, this bean's entry is dropped, so changeName skips
                // notification and a later addNameListener starts a fresh ListenerSet.
                if(listeners.getListenerCount() == 0) {
                    nameListeners.remove(this);
                }
            }
        }

    }

    /**
     * Display-name counterpart of nameProperty, returning a new view with the display-name key on
     * each call.
     */
    public NameView displayNameProperty() {
        assert this.isAccessAllowed();

        return new NameView(this, this.getKeys().displayNameKey());
    }

    public String getDisplayName() {
        assert this.isAccessAllowed();

        return this.displayName;
    }

    /**
     * Final like setName, so customization goes into applyDisplayName.
     */
    public final void setDisplayName(String displayName) {
        assert this.isAccessAllowed();

        this.applyDisplayName(displayName);
    }

    protected void applyDisplayName(String displayName) {
        assert this.isAccessAllowed();

        this.changeDisplayName(displayName);
    }

    /**
     * Follows the same order as changeName: equality check, recordChange with the new value,
     * store, onDisplayNameChanged with the old value, then listeners with (view, new, old).
     */
    protected void changeDisplayName(String displayName) {
        assert this.isAccessAllowed();

        assert Checks.verify(displayName != null);

        if(!displayName.equals(this.displayName)) {
            recordChange(this.getKeys().displayNameKey(), this, displayName);
            String oldDisplayName = this.displayName;
            this.displayName = displayName;
            // The hook gets the old display name. getDisplayName inside it already returns the new
            // one.
            this.onDisplayNameChanged(oldDisplayName);
            if(displayNameListeners != null) {
                ListenerSet listeners = (ListenerSet)displayNameListeners.get(this);
                if(listeners != null) {
                    listeners.fireValueChanged(this.displayNameProperty(), displayName, oldDisplayName);
                }
            }
        }

    }

    /**
     * Empty hook whose argument is the display name before the change.
     */
    protected void onDisplayNameChanged(String displayName) {
        assert this.isAccessAllowed();

    }

    /**
     * Creates the shared display-name map and this bean's set on demand, as addNameListener does.
     */
    public void addDisplayNameListener(ValueListener listener) {
        assert Checks.verify(listener != null);

        assert this.isAccessAllowed();

        assert Checks.verify(!this.isDisposed());

        if(displayNameListeners == null) {
            displayNameListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet)displayNameListeners.get(this);
        if(listeners == null) {
            listeners = new ListenerSet();
            displayNameListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    /**
     * The assert checks only the static map, and this bean's entry is removed once its set reports
     * zero listeners.
     */
    public void removeDisplayNameListener(ValueListener listener) {
        assert this.isAccessAllowed();

        assert Checks.verify(displayNameListeners != null);

        if(displayNameListeners != null) {
            ListenerSet listeners = (ListenerSet)displayNameListeners.get(this);
            if(listeners != null) {
                listeners.removeListener(listener);
                if(listeners.getListenerCount() == 0) {
                    displayNameListeners.remove(this);
                }
            }
        }

    }

    /**
     * Returns a new description view per call. changeDescription passes one to listeners along
     * with the new and old text.
     */
    public NameView descriptionProperty() {
        assert this.isAccessAllowed();

        return new NameView(this, this.getKeys().descriptionKey());
    }

    public String getDescription() {
        assert this.isAccessAllowed();

        return this.description;
    }

    public final void setDescription(String description) {
        assert this.isAccessAllowed();

        this.applyDescription(description);
    }

    /**
     * Overridable hook point before changeDescription, which by default receives the value
     * untouched.
     */
    protected void applyDescription(String description) {
        assert this.isAccessAllowed();

        this.changeDescription(description);
    }

    /**
     * Example: changing the description from "" to "x" records "x", calls onDescriptionChanged("")
     * and fires (view, "x", "") to any listeners of this bean.
     */
    protected void changeDescription(String description) {
        assert this.isAccessAllowed();

        assert Checks.verify(description != null);

        if(!description.equals(this.description)) {
            // Recorded before assignment, matching the other properties, so the key comes from
            // getKeys at the moment of the change.
            recordChange(this.getKeys().descriptionKey(), this, description);
            String oldDescription = this.description;
            this.description = description;
            this.onDescriptionChanged(oldDescription);
            if(descriptionListeners != null) {
                ListenerSet listeners = (ListenerSet)descriptionListeners.get(this);
                if(listeners != null) {
                    listeners.fireValueChanged(this.descriptionProperty(), description, oldDescription);
                }
            }
        }

    }

    /**
     * Receives the replaced description. The body does nothing beyond the access assertion.
     */
    protected void onDescriptionChanged(String description) {
        assert this.isAccessAllowed();

    }

    /**
     * Adding for a disposed bean trips the assertion, because dispose has already cleared this
     * bean's entries.
     */
    public void addDescriptionListener(ValueListener listener) {
        assert Checks.verify(listener != null);

        assert this.isAccessAllowed();

        assert Checks.verify(!this.isDisposed());

        if(descriptionListeners == null) {
            descriptionListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet)descriptionListeners.get(this);
        if(listeners == null) {
            listeners = new ListenerSet();
            descriptionListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    /**
     * Leaves the shared map in place even when it empties, and only this bean's entry is removed.
     */
    public void removeDescriptionListener(ValueListener listener) {
        assert this.isAccessAllowed();

        assert Checks.verify(descriptionListeners != null);

        if(descriptionListeners != null) {
            ListenerSet listeners = (ListenerSet)descriptionListeners.get(this);
            if(listeners != null) {
                listeners.removeListener(listener);
                if(listeners.getListenerCount() == 0) {
                    descriptionListeners.remove(this);
                }
            }
        }

    }

    /**
     * Tooltip view, built afresh per call with the tooltip key.
     */
    public NameView tooltipProperty() {
        assert this.isAccessAllowed();

        return new NameView(this, this.getKeys().tooltipKey());
    }

    public String getTooltip() {
        assert this.isAccessAllowed();

        return this.tooltip;
    }

    public final void setTooltip(String tooltip) {
        assert this.isAccessAllowed();

        this.applyTooltip(tooltip);
    }

    /**
     * Subclasses that need to normalize or reject tooltip text do it here, since setTooltip is
     * final.
     */
    protected void applyTooltip(String tooltip) {
        assert this.isAccessAllowed();

        this.changeTooltip(tooltip);
    }

    /**
     * Example: with tooltip "t", changeTooltip("t") stops at the equality check, while
     * changeTooltip("u") records "u", stores it, calls onTooltipChanged("t") and fires (view, "u",
     * "t").
     */
    protected void changeTooltip(String tooltip) {
        assert this.isAccessAllowed();

        assert Checks.verify(tooltip != null);

        if(!tooltip.equals(this.tooltip)) {
            recordChange(this.getKeys().tooltipKey(), this, tooltip);
            String oldTooltip = this.tooltip;
            this.tooltip = tooltip;
            this.onTooltipChanged(oldTooltip);
            if(tooltipListeners != null) {
                ListenerSet listeners = (ListenerSet)tooltipListeners.get(this);
                if(listeners != null) {
                    listeners.fireValueChanged(this.tooltipProperty(), tooltip, oldTooltip);
                }
            }
        }

    }

    protected void onTooltipChanged(String tooltip) {
        assert this.isAccessAllowed();

    }

    /**
     * Tooltip listeners go into their own static map, so a name listener never hears tooltip
     * changes.
     */
    public void addTooltipListener(ValueListener listener) {
        assert Checks.verify(listener != null);

        assert this.isAccessAllowed();

        assert Checks.verify(!this.isDisposed());

        if(tooltipListeners == null) {
            tooltipListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet)tooltipListeners.get(this);
        if(listeners == null) {
            listeners = new ListenerSet();
            tooltipListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    /**
     * Dropping the entry on the last removal means later tooltip changes find no set and skip the
     * event.
     */
    public void removeTooltipListener(ValueListener listener) {
        assert this.isAccessAllowed();

        assert Checks.verify(tooltipListeners != null);

        if(tooltipListeners != null) {
            ListenerSet listeners = (ListenerSet)tooltipListeners.get(this);
            if(listeners != null) {
                listeners.removeListener(listener);
                if(listeners.getListenerCount() == 0) {
                    tooltipListeners.remove(this);
                }
            }
        }

    }

    /**
     * Label view with the label key, one new object per call.
     */
    public NameView labelProperty() {
        assert this.isAccessAllowed();

        return new NameView(this, this.getKeys().labelKey());
    }

    public String getLabel() {
        assert this.isAccessAllowed();

        return this.label;
    }

    public final void setLabel(String label) {
        assert this.isAccessAllowed();

        this.applyLabel(label);
    }

    protected void applyLabel(String label) {
        assert this.isAccessAllowed();

        this.changeLabel(label);
    }

    /**
     * Same sequence as the other change methods. Null is only excluded by the assertion, so with
     * assertions off a null label fails at equals.
     */
    protected void changeLabel(String label) {
        assert this.isAccessAllowed();

        assert Checks.verify(label != null);

        if(!label.equals(this.label)) {
            recordChange(this.getKeys().labelKey(), this, label);
            String oldLabel = this.label;
            this.label = label;
            // The hook runs with the old label before any listener is notified.
            this.onLabelChanged(oldLabel);
            if(labelListeners != null) {
                ListenerSet listeners = (ListenerSet)labelListeners.get(this);
                if(listeners != null) {
                    listeners.fireValueChanged(this.labelProperty(), label, oldLabel);
                }
            }
        }

    }

    protected void onLabelChanged(String label) {
        assert this.isAccessAllowed();

    }

    /**
     * Creates the label map on first use across all beans, then this bean's set.
     */
    public void addLabelListener(ValueListener listener) {
        assert Checks.verify(listener != null);

        assert this.isAccessAllowed();

        assert Checks.verify(!this.isDisposed());

        if(labelListeners == null) {
            labelListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet)labelListeners.get(this);
        if(listeners == null) {
            listeners = new ListenerSet();
            labelListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    /**
     * A listener that was never added still passes through removeListener, and the entry is
     * dropped only if the count is then zero.
     */
    public void removeLabelListener(ValueListener listener) {
        assert this.isAccessAllowed();

        assert Checks.verify(labelListeners != null);

        if(labelListeners != null) {
            ListenerSet listeners = (ListenerSet)labelListeners.get(this);
            if(listeners != null) {
                listeners.removeListener(listener);
                if(listeners.getListenerCount() == 0) {
                    labelListeners.remove(this);
                }
            }
        }

    }

    /**
     * Category view built per call from the category key.
     */
    public NameView categoryProperty() {
        assert this.isAccessAllowed();

        return new NameView(this, this.getKeys().categoryKey());
    }

    public String getCategory() {
        assert this.isAccessAllowed();

        return this.category;
    }

    public final void setCategory(String category) {
        assert this.isAccessAllowed();

        this.applyCategory(category);
    }

    protected void applyCategory(String category) {
        assert this.isAccessAllowed();

        this.changeCategory(category);
    }

    /**
     * Example: category "a" to "b" calls recordChange(categoryKey, this, "b"), stores "b", calls
     * onCategoryChanged("a") and fires (view, "b", "a").
     */
    protected void changeCategory(String category) {
        assert this.isAccessAllowed();

        assert Checks.verify(category != null);

        if(!category.equals(this.category)) {
            recordChange(this.getKeys().categoryKey(), this, category);
            String oldCategory = this.category;
            this.category = category;
            this.onCategoryChanged(oldCategory);
            if(categoryListeners != null) {
                ListenerSet listeners = (ListenerSet)categoryListeners.get(this);
                if(listeners != null) {
                    listeners.fireValueChanged(this.categoryProperty(), category, oldCategory);
                }
            }
        }

    }

    protected void onCategoryChanged(String category) {
        assert this.isAccessAllowed();

    }

    /**
     * Category listeners are tracked per bean in the shared category map, created when first
     * needed.
     */
    public void addCategoryListener(ValueListener listener) {
        assert Checks.verify(listener != null);

        assert this.isAccessAllowed();

        assert Checks.verify(!this.isDisposed());

        if(categoryListeners == null) {
            categoryListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet)categoryListeners.get(this);
        if(listeners == null) {
            listeners = new ListenerSet();
            categoryListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    /**
     * Drops this bean's category entry once it has no listeners left.
     */
    public void removeCategoryListener(ValueListener listener) {
        assert this.isAccessAllowed();

        assert Checks.verify(categoryListeners != null);

        if(categoryListeners != null) {
            ListenerSet listeners = (ListenerSet)categoryListeners.get(this);
            if(listeners != null) {
                listeners.removeListener(listener);
                if(listeners.getListenerCount() == 0) {
                    categoryListeners.remove(this);
                }
            }
        }

    }

    /**
     * Group view, new on every call.
     */
    public NameView groupProperty() {
        assert this.isAccessAllowed();

        return new NameView(this, this.getKeys().groupKey());
    }

    public String getGroup() {
        assert this.isAccessAllowed();

        return this.group;
    }

    public final void setGroup(String group) {
        assert this.isAccessAllowed();

        this.applyGroup(group);
    }

    protected void applyGroup(String group) {
        assert this.isAccessAllowed();

        this.changeGroup(group);
    }

    /**
     * Same compare, record, store, hook, notify order. Equal group strings produce no record and
     * no event.
     */
    protected void changeGroup(String group) {
        assert this.isAccessAllowed();

        assert Checks.verify(group != null);

        if(!group.equals(this.group)) {
            recordChange(this.getKeys().groupKey(), this, group);
            String oldGroup = this.group;
            this.group = group;
            this.onGroupChanged(oldGroup);
            if(groupListeners != null) {
                ListenerSet listeners = (ListenerSet)groupListeners.get(this);
                if(listeners != null) {
                    listeners.fireValueChanged(this.groupProperty(), group, oldGroup);
                }
            }
        }

    }

    protected void onGroupChanged(String group) {
        assert this.isAccessAllowed();

    }

    /**
     * Creates the group map and this bean's set lazily, then adds the listener.
     */
    public void addGroupListener(ValueListener listener) {
        assert Checks.verify(listener != null);

        assert this.isAccessAllowed();

        assert Checks.verify(!this.isDisposed());

        if(groupListeners == null) {
            groupListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet)groupListeners.get(this);
        if(listeners == null) {
            listeners = new ListenerSet();
            groupListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    /**
     * Removes the group entry for this bean when its set empties.
     */
    public void removeGroupListener(ValueListener listener) {
        assert this.isAccessAllowed();

        assert Checks.verify(groupListeners != null);

        if(groupListeners != null) {
            ListenerSet listeners = (ListenerSet)groupListeners.get(this);
            if(listeners != null) {
                listeners.removeListener(listener);
                if(listeners.getListenerCount() == 0) {
                    groupListeners.remove(this);
                }
            }
        }

    }

    /**
     * Alias view built afresh with the alias key.
     */
    public NameView aliasProperty() {
        assert this.isAccessAllowed();

        return new NameView(this, this.getKeys().aliasKey());
    }

    public String getAlias() {
        assert this.isAccessAllowed();

        return this.alias;
    }

    public final void setAlias(String alias) {
        assert this.isAccessAllowed();

        this.applyAlias(alias);
    }

    protected void applyAlias(String alias) {
        assert this.isAccessAllowed();

        this.changeAlias(alias);
    }

    /**
     * Example: alias "" to "x" records "x", calls onAliasChanged("") and fires (view, "x", "").
     * Setting "x" again changes nothing.
     */
    protected void changeAlias(String alias) {
        assert this.isAccessAllowed();

        assert Checks.verify(alias != null);

        if(!alias.equals(this.alias)) {
            recordChange(this.getKeys().aliasKey(), this, alias);
            String oldAlias = this.alias;
            this.alias = alias;
            this.onAliasChanged(oldAlias);
            if(aliasListeners != null) {
                ListenerSet listeners = (ListenerSet)aliasListeners.get(this);
                if(listeners != null) {
                    listeners.fireValueChanged(this.aliasProperty(), alias, oldAlias);
                }
            }
        }

    }

    protected void onAliasChanged(String alias) {
        assert this.isAccessAllowed();

    }

    /**
     * Alias listeners are kept per bean in the shared alias map, created on first use.
     */
    public void addAliasListener(ValueListener listener) {
        assert Checks.verify(listener != null);

        assert this.isAccessAllowed();

        assert Checks.verify(!this.isDisposed());

        if(aliasListeners == null) {
            aliasListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet)aliasListeners.get(this);
        if(listeners == null) {
            listeners = new ListenerSet();
            aliasListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    /**
     * The assertion covers only the shared map. This bean may still have no alias entry, which the
     * null check then skips.
     */
    public void removeAliasListener(ValueListener listener) {
        assert this.isAccessAllowed();

        assert Checks.verify(aliasListeners != null);

        if(aliasListeners != null) {
            ListenerSet listeners = (ListenerSet)aliasListeners.get(this);
            if(listeners != null) {
                listeners.removeListener(listener);
                if(listeners.getListenerCount() == 0) {
                    aliasListeners.remove(this);
                }
            }
        }

    }

    /**
     * Path view, a new object per call with the path key.
     */
    public NameView pathProperty() {
        assert this.isAccessAllowed();

        return new NameView(this, this.getKeys().pathKey());
    }

    public String getPath() {
        assert this.isAccessAllowed();

        return this.path;
    }

    public final void setPath(String path) {
        assert this.isAccessAllowed();

        this.applyPath(path);
    }

    protected void applyPath(String path) {
        assert this.isAccessAllowed();

        this.changePath(path);
    }

    /**
     * The path is compared and stored as a plain string, with no normalization here. Any
     * adjustment belongs in an applyPath override.
     */
    protected void changePath(String path) {
        assert this.isAccessAllowed();

        assert Checks.verify(path != null);

        if(!path.equals(this.path)) {
            recordChange(this.getKeys().pathKey(), this, path);
            String oldPath = this.path;
            this.path = path;
            this.onPathChanged(oldPath);
            if(pathListeners != null) {
                ListenerSet listeners = (ListenerSet)pathListeners.get(this);
                if(listeners != null) {
                    listeners.fireValueChanged(this.pathProperty(), path, oldPath);
                }
            }
        }

    }

    protected void onPathChanged(String path) {
        assert this.isAccessAllowed();

    }

    /**
     * Creates the path map and this bean's set on demand before adding the listener.
     */
    public void addPathListener(ValueListener listener) {
        assert Checks.verify(listener != null);

        assert this.isAccessAllowed();

        assert Checks.verify(!this.isDisposed());

        if(pathListeners == null) {
            pathListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet)pathListeners.get(this);
        if(listeners == null) {
            listeners = new ListenerSet();
            pathListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    /**
     * The path entry for this bean is dropped when its listener count reaches zero.
     */
    public void removePathListener(ValueListener listener) {
        assert this.isAccessAllowed();

        assert Checks.verify(pathListeners != null);

        if(pathListeners != null) {
            ListenerSet listeners = (ListenerSet)pathListeners.get(this);
            if(listeners != null) {
                listeners.removeListener(listener);
                if(listeners.getListenerCount() == 0) {
                    pathListeners.remove(this);
                }
            }
        }

    }

    /**
     * Identifier view with the identifier key, built per call.
     */
    public NameView identifierProperty() {
        assert this.isAccessAllowed();

        return new NameView(this, this.getKeys().identifierKey());
    }

    public String getIdentifier() {
        assert this.isAccessAllowed();

        return this.identifier;
    }

    public final void setIdentifier(String identifier) {
        assert this.isAccessAllowed();

        this.applyIdentifier(identifier);
    }

    protected void applyIdentifier(String identifier) {
        assert this.isAccessAllowed();

        this.changeIdentifier(identifier);
    }

    /**
     * The identifier has no uniqueness check here; only equality with the current value decides
     * whether anything is recorded or fired.
     */
    protected void changeIdentifier(String identifier) {
        assert this.isAccessAllowed();

        assert Checks.verify(identifier != null);

        if(!identifier.equals(this.identifier)) {
            recordChange(this.getKeys().identifierKey(), this, identifier);
            String oldIdentifier = this.identifier;
            this.identifier = identifier;
            this.onIdentifierChanged(oldIdentifier);
            if(identifierListeners != null) {
                ListenerSet listeners = (ListenerSet)identifierListeners.get(this);
                if(listeners != null) {
                    listeners.fireValueChanged(this.identifierProperty(), identifier, oldIdentifier);
                }
            }
        }

    }

    protected void onIdentifierChanged(String identifier) {
        assert this.isAccessAllowed();

    }

    /**
     * Identifier listeners are stored per bean in their own shared map.
     */
    public void addIdentifierListener(ValueListener listener) {
        assert Checks.verify(listener != null);

        assert this.isAccessAllowed();

        assert Checks.verify(!this.isDisposed());

        if(identifierListeners == null) {
            identifierListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet)identifierListeners.get(this);
        if(listeners == null) {
            listeners = new ListenerSet();
            identifierListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    /**
     * Removes this bean's identifier entry once no listeners remain.
     */
    public void removeIdentifierListener(ValueListener listener) {
        assert this.isAccessAllowed();

        assert Checks.verify(identifierListeners != null);

        if(identifierListeners != null) {
            ListenerSet listeners = (ListenerSet)identifierListeners.get(this);
            if(listeners != null) {
                listeners.removeListener(listener);
                if(listeners.getListenerCount() == 0) {
                    identifierListeners.remove(this);
                }
            }
        }

    }

    /**
     * Note view with the note key, created on every call.
     */
    public NameView noteProperty() {
        assert this.isAccessAllowed();

        return new NameView(this, this.getKeys().noteKey());
    }

    public String getNote() {
        assert this.isAccessAllowed();

        return this.note;
    }

    public final void setNote(String note) {
        assert this.isAccessAllowed();

        this.applyNote(note);
    }

    protected void applyNote(String note) {
        assert this.isAccessAllowed();

        this.changeNote(note);
    }

    /**
     * Example: note "n" to "m" records "m", stores it, calls onNoteChanged("n") and fires (view,
     * "m", "n").
     */
    protected void changeNote(String note) {
        assert this.isAccessAllowed();

        assert Checks.verify(note != null);

        if(!note.equals(this.note)) {
            recordChange(this.getKeys().noteKey(), this, note);
            String oldNote = this.note;
            this.note = note;
            this.onNoteChanged(oldNote);
            if(noteListeners != null) {
                ListenerSet listeners = (ListenerSet)noteListeners.get(this);
                if(listeners != null) {
                    listeners.fireValueChanged(this.noteProperty(), note, oldNote);
                }
            }
        }

    }

    protected void onNoteChanged(String note) {
        assert this.isAccessAllowed();

    }

    /**
     * Lazily creates the note map and this bean's set, following the same pattern as every other
     * add method.
     */
    public void addNoteListener(ValueListener listener) {
        assert Checks.verify(listener != null);

        assert this.isAccessAllowed();

        assert Checks.verify(!this.isDisposed());

        if(noteListeners == null) {
            noteListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet)noteListeners.get(this);
        if(listeners == null) {
            listeners = new ListenerSet();
            noteListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    /**
     * Drops this bean's note entry once its set is empty, so changeNote finds nothing to fire.
     */
    public void removeNoteListener(ValueListener listener) {
        assert this.isAccessAllowed();

        assert Checks.verify(noteListeners != null);

        if(noteListeners != null) {
            ListenerSet listeners = (ListenerSet)noteListeners.get(this);
            if(listeners != null) {
                listeners.removeListener(listener);
                if(listeners.getListenerCount() == 0) {
                    noteListeners.remove(this);
                }
            }
        }

    }

    /**
     * Node copy, container copy and clone all return copy(), so the ParameterCopier path is the
     * one copying mechanism, and overriding copy changes all three.
     */
    @Override
    public AbstractNode copyNode() {
        return this.copy();
    }

    /**
     * Returns the same object as getKeys, which therefore also serves as the PropertyKeySet.
     */
    @Override
    public PropertyKeySet getKeySet() {
        return this.getKeys();
    }

    @Override
    public Container copyContainer() {
        return this.copy();
    }

    /**
     * Also returns the getKeys object, used here as the ParameterSource3.
     */
    @Override
    public ParameterSource3 getParameterSource() {
        return this.getKeys();
    }

    /**
     * Never calls Object.clone, so no CloneNotSupportedException can arise from it, and the result
     * is whatever copy returns.
     */
    @Override
    public Object clone() {
        return this.copy();
    }
}
