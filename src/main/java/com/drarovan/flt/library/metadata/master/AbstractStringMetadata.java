/*
 * Holds thirteen string properties for a metadata object, each starting empty, and reports changes
 * to them through per-property listener sets. Every property follows the same path: setX forwards
 * to changeX, which compares by equals, stores the new value, calls the onX hook for subclasses,
 * then fires the instance's listeners with a NameView built from the matching key in
 * StringMetadataKeys.INSTANCE. Listener sets live in static maps shared by all instances and keyed
 * by the instance itself, so addX, removeX, changeX and dispose must all look up under that same
 * instance. Every key and copy accessor inherited from the supertypes routes to getPropertyKeys or
 * toCoreObject.
 */
package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.ModelEntity;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ObjectCopier;

import unnamed.ListenerSet;
import unnamed.ModelEntityKeys;
import unnamed.ModelObjectKeys;
import unnamed.StringMetadataSource;
import unnamed.ValueListener;

/**
 * Base for metadata objects with a fixed set of string properties.
 * <p/>
 * Listeners are not stored per instance: each property has a static map from instance to its listener set,
 * created on first registration.
 */
public abstract class AbstractStringMetadata extends MetadataBase implements StringMetadataSource {
    /**
     * Every property field starts as an empty string and the change methods assert a non-null
     * input, so a getter returns "" rather than null for a property never set, unless a subclass
     * assigns the protected field directly.
     */
    protected String name = "";
    protected String title = "";
    protected String subtitle = "";
    protected String caption = "";
    protected String description = "";
    protected String hint = "";
    protected String format = "";
    protected String prefix = "";
    protected String suffix = "";
    protected String summary = "";
    protected String tooltip = "";
    protected String color = "";
    protected String note = "";

    protected AbstractStringMetadata() {}

    /**
     * Does nothing; because it is final, subclasses cannot replace it with their own body.
     */
    protected final void initialize() {}

    /**
     * Copies this object through ObjectCopier. The cast of this to StringMetadata requires the
     * concrete subclass to implement StringMetadata; otherwise it throws ClassCastException before
     * any copying starts.
     */
    public StringMetadata toCoreObject() {
        return (StringMetadata) new ObjectCopier().copy((StringMetadata)AbstractStringMetadata.this);
    }

    @Override
    public void dispose() {
        // A second dispose trips this assertion when assertions are enabled. With assertions
        // disabled, the removals below find no entries left for this instance.
        assert AssertUtil.check(!isDisposed());
        // Drops this instance's whole listener set for each of the thirteen properties, so no
        // listener registered on it receives later events and the static maps stop holding it as a
        // key. A map that is still null, because no listener for that property was ever added on
        // any instance, is skipped.
        if (nameListeners != null) nameListeners.remove(AbstractStringMetadata.this);
        if (titleListeners != null) titleListeners.remove(AbstractStringMetadata.this);
        if (subtitleListeners != null) subtitleListeners.remove(AbstractStringMetadata.this);
        if (captionListeners != null) captionListeners.remove(AbstractStringMetadata.this);
        if (descriptionListeners != null) descriptionListeners.remove(AbstractStringMetadata.this);
        if (hintListeners != null) hintListeners.remove(AbstractStringMetadata.this);
        if (formatListeners != null) formatListeners.remove(AbstractStringMetadata.this);
        if (prefixListeners != null) prefixListeners.remove(AbstractStringMetadata.this);
        if (suffixListeners != null) suffixListeners.remove(AbstractStringMetadata.this);
        if (summaryListeners != null) summaryListeners.remove(AbstractStringMetadata.this);
        if (tooltipListeners != null) tooltipListeners.remove(AbstractStringMetadata.this);
        if (colorListeners != null) colorListeners.remove(AbstractStringMetadata.this);
        if (noteListeners != null) noteListeners.remove(AbstractStringMetadata.this);
        // The superclass cleanup runs last, after every listener entry for this instance is gone.
        super.dispose();
    }

    // BEGIN BUILT-IN STRING METADATA
    public StringMetadataKeys getPropertyKeys() {
        // Returns one shared keys object for every instance. Each xSetting method asks it for that
        // property's key, and every key accessor override at the end of the class returns it too.
        return StringMetadataKeys.INSTANCE;
    }

    /**
     * Raw maps from instance to ListenerSet, one per property, so each lookup must cast its
     * result. They are private static, so all instances of every subclass share them, and nothing
     * in this class sets one back to null once an add method has created it.
     */
    private static java.util.HashMap
            nameListeners,
            titleListeners,
            subtitleListeners,
            captionListeners,
            descriptionListeners,
            hintListeners,
            formatListeners,
            prefixListeners,
            suffixListeners,
            summaryListeners,
            tooltipListeners,
            colorListeners,
            noteListeners;

    // Parameter 'name'
    public NameView nameSetting() {
        // Builds a new NameView on each call, pairing this instance with the name key. changeName
        // passes it to listeners as the event source, so two events need not carry the same view
        // object.
        assert isAccessAllowed();
        return new NameView(AbstractStringMetadata.this, getPropertyKeys().nameKey());
    }

    public String getName() {
        assert isAccessAllowed();
        return name;
    }

    public void setName(String value) {
        assert isAccessAllowed();
        // Adds only the access check; all comparison, storage and notification happens in
        // changeName, which subclasses can also call.
        changeName(value);
    }

    protected void changeName(String value) {
        assert isAccessAllowed();
        // With assertions disabled, a null value passes here and the equals call below throws
        // NullPointerException, leaving name unchanged and firing nothing.
        assert AssertUtil.check(value != null);
        // Equal content is a no-op. Setting "Main" when name already holds "Main" neither calls
        // the hook nor fires listeners.
        if (!value.equals(name)) {
            String oldValue = name;
            // The field is updated before the hook and listeners run, so getName() called from
            // either already returns the new value; only oldValue carries the previous one.
            name = value;
            // The subclass hook runs before any listener is notified, so listeners see whatever
            // the hook has already done.
            onNameChanged(oldValue);
            // A null map means no name listener was ever added on any instance, so there is nobody
            // to notify.
            if (nameListeners != null) {
                final ListenerSet listeners = (ListenerSet)nameListeners.get(AbstractStringMetadata.this);
                if (listeners != null) {
                    // Arguments are the source view, the new value, then the old value. Changing
                    // name from "" to "Main" fires (nameSetting(), "Main", "").
                    listeners.fireValueChanged(nameSetting(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses. It receives only the old value, because the new one is already in
     * the field.
     */
    protected void onNameChanged(final String oldValue) {
        assert isAccessAllowed();
    }

    public void addNameListener(ValueListener listener) {
        assert AssertUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertUtil.check(!isDisposed());
        // The first name listener added on any instance creates the shared map.
        if (nameListeners == null) {
            nameListeners = new java.util.HashMap();
        }
        // An instance with no set yet gets a new one, stored under this instance as its key.
        ListenerSet listeners = (ListenerSet)nameListeners.get(AbstractStringMetadata.this);
        if (listeners == null) {
            listeners = new ListenerSet();
            nameListeners.put(AbstractStringMetadata.this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeNameListener(ValueListener listener) {
        assert isAccessAllowed();
        // This assertion flags a removal made before any name listener was ever added. With
        // assertions disabled, the null check below turns that case into a no-op.
        assert AssertUtil.check(nameListeners != null);
        if (nameListeners != null) {
            ListenerSet listeners = (ListenerSet)nameListeners.get(AbstractStringMetadata.this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // Once the last listener leaves, the entry is dropped so the map keeps no empty
                // set for this instance; the next add creates a fresh one.
                if (listeners.getListenerCount() == 0) {
                    nameListeners.remove(AbstractStringMetadata.this);
                }
            }
        }
    }


    // Parameter 'title'
    public NameView titleSetting() {
        assert isAccessAllowed();
        return new NameView(AbstractStringMetadata.this, getPropertyKeys().titleKey());
    }

    public String getTitle() {
        assert isAccessAllowed();
        return title;
    }

    public void setTitle(String value) {
        assert isAccessAllowed();
        changeTitle(value);
    }

    /**
     * Follows the same compare, store, hook, notify order as changeName. Changing title from
     * "Draft" to "Final" stores "Final", calls onTitleChanged("Draft"), then fires
     * (titleSetting(), "Final", "Draft") if this instance has title listeners.
     */
    protected void changeTitle(String value) {
        assert isAccessAllowed();
        assert AssertUtil.check(value != null);
        if (!value.equals(title)) {
            String oldValue = title;
            title = value;
            onTitleChanged(oldValue);
            if (titleListeners != null) {
                final ListenerSet listeners = (ListenerSet)titleListeners.get(AbstractStringMetadata.this);
                if (listeners != null) {
                    listeners.fireValueChanged(titleSetting(), value, oldValue);
                }
            }
        }
    }

    protected void onTitleChanged(final String oldValue) {
        assert isAccessAllowed();
    }

    public void addTitleListener(ValueListener listener) {
        assert AssertUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertUtil.check(!isDisposed());
        // The title map stays null until the first title listener is added on any instance; it is
        // separate from the maps of the other properties.
        if (titleListeners == null) {
            titleListeners = new java.util.HashMap();
        }
        ListenerSet listeners = (ListenerSet)titleListeners.get(AbstractStringMetadata.this);
        if (listeners == null) {
            listeners = new ListenerSet();
            titleListeners.put(AbstractStringMetadata.this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeTitleListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertUtil.check(titleListeners != null);
        if (titleListeners != null) {
            ListenerSet listeners = (ListenerSet)titleListeners.get(AbstractStringMetadata.this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // Removing an emptied set means changeTitle later finds no entry and skips
                // notification entirely.
                if (listeners.getListenerCount() == 0) {
                    titleListeners.remove(AbstractStringMetadata.this);
                }
            }
        }
    }


    // Parameter 'subtitle'
    public NameView subtitleSetting() {
        assert isAccessAllowed();
        return new NameView(AbstractStringMetadata.this, getPropertyKeys().subtitleKey());
    }

    public String getSubtitle() {
        assert isAccessAllowed();
        return subtitle;
    }

    public void setSubtitle(String value) {
        assert isAccessAllowed();
        changeSubtitle(value);
    }

    /**
     * The comparison is exact String.equals, so changing subtitle from "Intro" to "intro" counts
     * as a change and notifies, since the case differs.
     */
    protected void changeSubtitle(String value) {
        assert isAccessAllowed();
        assert AssertUtil.check(value != null);
        if (!value.equals(subtitle)) {
            String oldValue = subtitle;
            subtitle = value;
            onSubtitleChanged(oldValue);
            if (subtitleListeners != null) {
                final ListenerSet listeners = (ListenerSet)subtitleListeners.get(AbstractStringMetadata.this);
                if (listeners != null) {
                    listeners.fireValueChanged(subtitleSetting(), value, oldValue);
                }
            }
        }
    }

    protected void onSubtitleChanged(final String oldValue) {
        assert isAccessAllowed();
    }

    public void addSubtitleListener(ValueListener listener) {
        assert AssertUtil.check(listener != null);
        assert isAccessAllowed();
        // Rejecting registration on a disposed instance keeps this property's set from being
        // recreated after dispose removed it.
        assert AssertUtil.check(!isDisposed());
        if (subtitleListeners == null) {
            subtitleListeners = new java.util.HashMap();
        }
        ListenerSet listeners = (ListenerSet)subtitleListeners.get(AbstractStringMetadata.this);
        if (listeners == null) {
            listeners = new ListenerSet();
            subtitleListeners.put(AbstractStringMetadata.this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeSubtitleListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertUtil.check(subtitleListeners != null);
        if (subtitleListeners != null) {
            ListenerSet listeners = (ListenerSet)subtitleListeners.get(AbstractStringMetadata.this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // The count is checked after every removal call, so the entry goes only when no
                // subtitle listener is left on this instance.
                if (listeners.getListenerCount() == 0) {
                    subtitleListeners.remove(AbstractStringMetadata.this);
                }
            }
        }
    }


    // Parameter 'caption'
    public NameView captionSetting() {
        assert isAccessAllowed();
        return new NameView(AbstractStringMetadata.this, getPropertyKeys().captionKey());
    }

    public String getCaption() {
        assert isAccessAllowed();
        return caption;
    }

    public void setCaption(String value) {
        assert isAccessAllowed();
        changeCaption(value);
    }

    /**
     * Clearing is a real change too. Setting caption to "" when it held "Figure 1" fires listeners
     * with "" as the new value and "Figure 1" as the old one.
     */
    protected void changeCaption(String value) {
        assert isAccessAllowed();
        assert AssertUtil.check(value != null);
        if (!value.equals(caption)) {
            String oldValue = caption;
            caption = value;
            onCaptionChanged(oldValue);
            if (captionListeners != null) {
                final ListenerSet listeners = (ListenerSet)captionListeners.get(AbstractStringMetadata.this);
                if (listeners != null) {
                    listeners.fireValueChanged(captionSetting(), value, oldValue);
                }
            }
        }
    }

    protected void onCaptionChanged(final String oldValue) {
        assert isAccessAllowed();
    }

    public void addCaptionListener(ValueListener listener) {
        assert AssertUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertUtil.check(!isDisposed());
        if (captionListeners == null) {
            captionListeners = new java.util.HashMap();
        }
        // The lookup and insert both use this instance as the key, so each instance collects its
        // own caption listeners in the shared map.
        ListenerSet listeners = (ListenerSet)captionListeners.get(AbstractStringMetadata.this);
        if (listeners == null) {
            listeners = new ListenerSet();
            captionListeners.put(AbstractStringMetadata.this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeCaptionListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertUtil.check(captionListeners != null);
        if (captionListeners != null) {
            ListenerSet listeners = (ListenerSet)captionListeners.get(AbstractStringMetadata.this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    captionListeners.remove(AbstractStringMetadata.this);
                }
            }
        }
    }


    // Parameter 'description'
    public NameView descriptionSetting() {
        assert isAccessAllowed();
        return new NameView(AbstractStringMetadata.this, getPropertyKeys().descriptionKey());
    }

    public String getDescription() {
        assert isAccessAllowed();
        return description;
    }

    public void setDescription(String value) {
        assert isAccessAllowed();
        changeDescription(value);
    }

    protected void changeDescription(String value) {
        assert isAccessAllowed();
        assert AssertUtil.check(value != null);
        // A listener that sets description again from inside fireValueChanged re-enters this
        // method. The field already holds the new value, so setting that same value returns here
        // without firing a second time.
        if (!value.equals(description)) {
            String oldValue = description;
            description = value;
            onDescriptionChanged(oldValue);
            if (descriptionListeners != null) {
                final ListenerSet listeners = (ListenerSet)descriptionListeners.get(AbstractStringMetadata.this);
                if (listeners != null) {
                    listeners.fireValueChanged(descriptionSetting(), value, oldValue);
                }
            }
        }
    }

    protected void onDescriptionChanged(final String oldValue) {
        assert isAccessAllowed();
    }

    public void addDescriptionListener(ValueListener listener) {
        assert AssertUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertUtil.check(!isDisposed());
        if (descriptionListeners == null) {
            descriptionListeners = new java.util.HashMap();
        }
        // Adding on one instance never touches another instance's entry, so listeners fire only
        // for the object they were registered on.
        ListenerSet listeners = (ListenerSet)descriptionListeners.get(AbstractStringMetadata.this);
        if (listeners == null) {
            listeners = new ListenerSet();
            descriptionListeners.put(AbstractStringMetadata.this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeDescriptionListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertUtil.check(descriptionListeners != null);
        if (descriptionListeners != null) {
            ListenerSet listeners = (ListenerSet)descriptionListeners.get(AbstractStringMetadata.this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    descriptionListeners.remove(AbstractStringMetadata.this);
                }
            }
        }
    }


    // Parameter 'hint'
    public NameView hintSetting() {
        assert isAccessAllowed();
        return new NameView(AbstractStringMetadata.this, getPropertyKeys().hintKey());
    }

    public String getHint() {
        assert isAccessAllowed();
        return hint;
    }

    public void setHint(String value) {
        assert isAccessAllowed();
        changeHint(value);
    }

    protected void changeHint(String value) {
        assert isAccessAllowed();
        assert AssertUtil.check(value != null);
        if (!value.equals(hint)) {
            String oldValue = hint;
            hint = value;
            // If onHintChanged throws, the exception escapes before listeners run, but hint has
            // already been overwritten.
            onHintChanged(oldValue);
            if (hintListeners != null) {
                final ListenerSet listeners = (ListenerSet)hintListeners.get(AbstractStringMetadata.this);
                if (listeners != null) {
                    listeners.fireValueChanged(hintSetting(), value, oldValue);
                }
            }
        }
    }

    protected void onHintChanged(final String oldValue) {
        assert isAccessAllowed();
    }

    public void addHintListener(ValueListener listener) {
        assert AssertUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertUtil.check(!isDisposed());
        if (hintListeners == null) {
            hintListeners = new java.util.HashMap();
        }
        // Mirrors addNameListener: the map is created lazily, then this instance's set, then the
        // listener is added.
        ListenerSet listeners = (ListenerSet)hintListeners.get(AbstractStringMetadata.this);
        if (listeners == null) {
            listeners = new ListenerSet();
            hintListeners.put(AbstractStringMetadata.this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeHintListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertUtil.check(hintListeners != null);
        if (hintListeners != null) {
            ListenerSet listeners = (ListenerSet)hintListeners.get(AbstractStringMetadata.this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    hintListeners.remove(AbstractStringMetadata.this);
                }
            }
        }
    }


    // Parameter 'format'
    public NameView formatSetting() {
        assert isAccessAllowed();
        return new NameView(AbstractStringMetadata.this, getPropertyKeys().formatKey());
    }

    public String getFormat() {
        assert isAccessAllowed();
        return format;
    }

    public void setFormat(String value) {
        assert isAccessAllowed();
        changeFormat(value);
    }

    protected void changeFormat(String value) {
        assert isAccessAllowed();
        assert AssertUtil.check(value != null);
        // oldValue must be captured before the field is overwritten; otherwise listeners and the
        // hook would only ever see the new value.
        if (!value.equals(format)) {
            String oldValue = format;
            format = value;
            onFormatChanged(oldValue);
            if (formatListeners != null) {
                final ListenerSet listeners = (ListenerSet)formatListeners.get(AbstractStringMetadata.this);
                if (listeners != null) {
                    listeners.fireValueChanged(formatSetting(), value, oldValue);
                }
            }
        }
    }

    protected void onFormatChanged(final String oldValue) {
        assert isAccessAllowed();
    }

    public void addFormatListener(ValueListener listener) {
        assert AssertUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertUtil.check(!isDisposed());
        if (formatListeners == null) {
            formatListeners = new java.util.HashMap();
        }
        ListenerSet listeners = (ListenerSet)formatListeners.get(AbstractStringMetadata.this);
        if (listeners == null) {
            listeners = new ListenerSet();
            formatListeners.put(AbstractStringMetadata.this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeFormatListener(ValueListener listener) {
        assert isAccessAllowed();
        // Mirrors the other remove methods: it asserts the map exists, then empties and drops this
        // instance's entry.
        assert AssertUtil.check(formatListeners != null);
        if (formatListeners != null) {
            ListenerSet listeners = (ListenerSet)formatListeners.get(AbstractStringMetadata.this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    formatListeners.remove(AbstractStringMetadata.this);
                }
            }
        }
    }


    // Parameter 'prefix'
    public NameView prefixSetting() {
        assert isAccessAllowed();
        return new NameView(AbstractStringMetadata.this, getPropertyKeys().prefixKey());
    }

    public String getPrefix() {
        assert isAccessAllowed();
        return prefix;
    }

    public void setPrefix(String value) {
        assert isAccessAllowed();
        changePrefix(value);
    }

    protected void changePrefix(String value) {
        assert isAccessAllowed();
        assert AssertUtil.check(value != null);
        // Changing prefix from "" to "#" calls onPrefixChanged("") and then fires
        // (prefixSetting(), "#", "") for this instance's prefix listeners.
        if (!value.equals(prefix)) {
            String oldValue = prefix;
            prefix = value;
            onPrefixChanged(oldValue);
            if (prefixListeners != null) {
                final ListenerSet listeners = (ListenerSet)prefixListeners.get(AbstractStringMetadata.this);
                if (listeners != null) {
                    listeners.fireValueChanged(prefixSetting(), value, oldValue);
                }
            }
        }
    }

    protected void onPrefixChanged(final String oldValue) {
        assert isAccessAllowed();
    }

    public void addPrefixListener(ValueListener listener) {
        assert AssertUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertUtil.check(!isDisposed());
        if (prefixListeners == null) {
            prefixListeners = new java.util.HashMap();
        }
        // Only the prefix map is consulted, so a listener added here hears prefix changes and no
        // other property.
        ListenerSet listeners = (ListenerSet)prefixListeners.get(AbstractStringMetadata.this);
        if (listeners == null) {
            listeners = new ListenerSet();
            prefixListeners.put(AbstractStringMetadata.this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removePrefixListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertUtil.check(prefixListeners != null);
        if (prefixListeners != null) {
            ListenerSet listeners = (ListenerSet)prefixListeners.get(AbstractStringMetadata.this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    prefixListeners.remove(AbstractStringMetadata.this);
                }
            }
        }
    }


    // Parameter 'suffix'
    public NameView suffixSetting() {
        assert isAccessAllowed();
        return new NameView(AbstractStringMetadata.this, getPropertyKeys().suffixKey());
    }

    public String getSuffix() {
        assert isAccessAllowed();
        return suffix;
    }

    public void setSuffix(String value) {
        assert isAccessAllowed();
        changeSuffix(value);
    }

    protected void changeSuffix(String value) {
        assert isAccessAllowed();
        assert AssertUtil.check(value != null);
        // Each property looks only in its own map, so changing suffix notifies suffix listeners
        // and leaves every other property's listeners silent.
        if (!value.equals(suffix)) {
            String oldValue = suffix;
            suffix = value;
            onSuffixChanged(oldValue);
            if (suffixListeners != null) {
                final ListenerSet listeners = (ListenerSet)suffixListeners.get(AbstractStringMetadata.this);
                if (listeners != null) {
                    listeners.fireValueChanged(suffixSetting(), value, oldValue);
                }
            }
        }
    }

    protected void onSuffixChanged(final String oldValue) {
        assert isAccessAllowed();
    }

    public void addSuffixListener(ValueListener listener) {
        assert AssertUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertUtil.check(!isDisposed());
        if (suffixListeners == null) {
            suffixListeners = new java.util.HashMap();
        }
        ListenerSet listeners = (ListenerSet)suffixListeners.get(AbstractStringMetadata.this);
        if (listeners == null) {
            listeners = new ListenerSet();
            suffixListeners.put(AbstractStringMetadata.this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removal only affects this instance's suffix set; other instances keep theirs.
     */
    public void removeSuffixListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertUtil.check(suffixListeners != null);
        if (suffixListeners != null) {
            ListenerSet listeners = (ListenerSet)suffixListeners.get(AbstractStringMetadata.this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    suffixListeners.remove(AbstractStringMetadata.this);
                }
            }
        }
    }


    // Parameter 'summary'
    public NameView summarySetting() {
        assert isAccessAllowed();
        return new NameView(AbstractStringMetadata.this, getPropertyKeys().summaryKey());
    }

    public String getSummary() {
        assert isAccessAllowed();
        return summary;
    }

    public void setSummary(String value) {
        assert isAccessAllowed();
        changeSummary(value);
    }

    protected void changeSummary(String value) {
        assert isAccessAllowed();
        assert AssertUtil.check(value != null);
        // A subclass overriding onSummaryChanged can read getSummary() for the new value and
        // compare it with the old value passed in.
        if (!value.equals(summary)) {
            String oldValue = summary;
            summary = value;
            onSummaryChanged(oldValue);
            if (summaryListeners != null) {
                final ListenerSet listeners = (ListenerSet)summaryListeners.get(AbstractStringMetadata.this);
                if (listeners != null) {
                    listeners.fireValueChanged(summarySetting(), value, oldValue);
                }
            }
        }
    }

    protected void onSummaryChanged(final String oldValue) {
        assert isAccessAllowed();
    }

    public void addSummaryListener(ValueListener listener) {
        assert AssertUtil.check(listener != null);
        assert isAccessAllowed();
        // This assertion stops registration after dispose, which would otherwise leave a set in
        // the static map for a disposed instance.
        assert AssertUtil.check(!isDisposed());
        if (summaryListeners == null) {
            summaryListeners = new java.util.HashMap();
        }
        ListenerSet listeners = (ListenerSet)summaryListeners.get(AbstractStringMetadata.this);
        if (listeners == null) {
            listeners = new ListenerSet();
            summaryListeners.put(AbstractStringMetadata.this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeSummaryListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertUtil.check(summaryListeners != null);
        if (summaryListeners != null) {
            ListenerSet listeners = (ListenerSet)summaryListeners.get(AbstractStringMetadata.this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    // After this removal, dispose has nothing to do for the summary property of
                    // this instance.
                    summaryListeners.remove(AbstractStringMetadata.this);
                }
            }
        }
    }


    // Parameter 'tooltip'
    public NameView tooltipSetting() {
        assert isAccessAllowed();
        return new NameView(AbstractStringMetadata.this, getPropertyKeys().tooltipKey());
    }

    public String getTooltip() {
        assert isAccessAllowed();
        return tooltip;
    }

    public void setTooltip(String value) {
        assert isAccessAllowed();
        changeTooltip(value);
    }

    protected void changeTooltip(String value) {
        assert isAccessAllowed();
        assert AssertUtil.check(value != null);
        // Setting tooltip to the value it already holds is a no-op, including when both are the
        // initial "".
        if (!value.equals(tooltip)) {
            String oldValue = tooltip;
            tooltip = value;
            onTooltipChanged(oldValue);
            if (tooltipListeners != null) {
                final ListenerSet listeners = (ListenerSet)tooltipListeners.get(AbstractStringMetadata.this);
                if (listeners != null) {
                    // fireValueChanged is reached only when both the shared map and this
                    // instance's set exist, so an instance whose tooltip listeners were all
                    // removed skips notification.
                    listeners.fireValueChanged(tooltipSetting(), value, oldValue);
                }
            }
        }
    }

    protected void onTooltipChanged(final String oldValue) {
        assert isAccessAllowed();
    }

    public void addTooltipListener(ValueListener listener) {
        assert AssertUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertUtil.check(!isDisposed());
        if (tooltipListeners == null) {
            tooltipListeners = new java.util.HashMap();
        }
        ListenerSet listeners = (ListenerSet)tooltipListeners.get(AbstractStringMetadata.this);
        if (listeners == null) {
            listeners = new ListenerSet();
            tooltipListeners.put(AbstractStringMetadata.this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeTooltipListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertUtil.check(tooltipListeners != null);
        if (tooltipListeners != null) {
            ListenerSet listeners = (ListenerSet)tooltipListeners.get(AbstractStringMetadata.this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    tooltipListeners.remove(AbstractStringMetadata.this);
                }
            }
        }
    }


    // Parameter 'color'
    public NameView colorSetting() {
        assert isAccessAllowed();
        return new NameView(AbstractStringMetadata.this, getPropertyKeys().colorKey());
    }

    public String getColor() {
        assert isAccessAllowed();
        return color;
    }

    public void setColor(String value) {
        assert isAccessAllowed();
        changeColor(value);
    }

    protected void changeColor(String value) {
        assert isAccessAllowed();
        assert AssertUtil.check(value != null);
        // Color is kept as plain text with no parsing or validation here, so any non-null string,
        // such as "red" or "", is stored as given.
        if (!value.equals(color)) {
            String oldValue = color;
            color = value;
            onColorChanged(oldValue);
            if (colorListeners != null) {
                final ListenerSet listeners = (ListenerSet)colorListeners.get(AbstractStringMetadata.this);
                if (listeners != null) {
                    listeners.fireValueChanged(colorSetting(), value, oldValue);
                }
            }
        }
    }

    protected void onColorChanged(final String oldValue) {
        assert isAccessAllowed();
    }

    public void addColorListener(ValueListener listener) {
        assert AssertUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertUtil.check(!isDisposed());
        if (colorListeners == null) {
            colorListeners = new java.util.HashMap();
        }
        ListenerSet listeners = (ListenerSet)colorListeners.get(AbstractStringMetadata.this);
        if (listeners == null) {
            listeners = new ListenerSet();
            // The new set is stored before the listener is added, so the map entry exists even if
            // addListener throws.
            colorListeners.put(AbstractStringMetadata.this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeColorListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertUtil.check(colorListeners != null);
        if (colorListeners != null) {
            ListenerSet listeners = (ListenerSet)colorListeners.get(AbstractStringMetadata.this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    colorListeners.remove(AbstractStringMetadata.this);
                }
            }
        }
    }


    // Parameter 'note'
    public NameView noteSetting() {
        assert isAccessAllowed();
        return new NameView(AbstractStringMetadata.this, getPropertyKeys().noteKey());
    }

    public String getNote() {
        assert isAccessAllowed();
        return note;
    }

    public void setNote(String value) {
        assert isAccessAllowed();
        changeNote(value);
    }

    protected void changeNote(String value) {
        assert isAccessAllowed();
        assert AssertUtil.check(value != null);
        // Follows the same steps as the other twelve change methods; changing note from "old" to
        // "new" fires (noteSetting(), "new", "old").
        if (!value.equals(note)) {
            String oldValue = note;
            note = value;
            onNoteChanged(oldValue);
            if (noteListeners != null) {
                final ListenerSet listeners = (ListenerSet)noteListeners.get(AbstractStringMetadata.this);
                if (listeners != null) {
                    listeners.fireValueChanged(noteSetting(), value, oldValue);
                }
            }
        }
    }

    protected void onNoteChanged(final String oldValue) {
        assert isAccessAllowed();
    }

    public void addNoteListener(ValueListener listener) {
        assert AssertUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertUtil.check(!isDisposed());
        if (noteListeners == null) {
            noteListeners = new java.util.HashMap();
        }
        ListenerSet listeners = (ListenerSet)noteListeners.get(AbstractStringMetadata.this);
        if (listeners == null) {
            listeners = new ListenerSet();
            noteListeners.put(AbstractStringMetadata.this, listeners);
        }
        // The note set is one of the thirteen sets that dispose drops for this instance.
        listeners.addListener(listener);
    }

    public void removeNoteListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertUtil.check(noteListeners != null);
        if (noteListeners != null) {
            ListenerSet listeners = (ListenerSet)noteListeners.get(AbstractStringMetadata.this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    noteListeners.remove(AbstractStringMetadata.this);
                }
            }
        }
    }


    // END BUILT-IN STRING METADATA

    // Narrowed overrides of the supertypes' key and copy accessors
    @Override
    public ModelObjectKeys getModelObjectKeys() {
        // Every supertype-level key accessor returns the same StringMetadataKeys instance, typed
        // as whatever that supertype declares.
        return getPropertyKeys();
    }

    @Override
    public ModelObject copyModelObject() {
        // Every copy accessor delegates to toCoreObject, so changing how copying works there
        // changes all of them at once.
        return toCoreObject();
    }

    @Override
    public MetadataBaseKeys getMetadataBaseKeys() {
        return getPropertyKeys();
    }

    @Override
    public MetadataBase copyMetadataBase() {
        return toCoreObject();
    }

    @Override
    public MetadataNodeKeys getMetadataNodeKeys() {
        return getPropertyKeys();
    }

    @Override
    public MetadataNode copyMetadataNode() {
        return toCoreObject();
    }

    @Override
    public MetadataItemKeys getMetadataItemKeys() {
        return getPropertyKeys();
    }

    @Override
    public MetadataItem copyMetadataItem() {
        return toCoreObject();
    }

    @Override
    public ModelEntity copyModelEntity() {
        // The result is the same ObjectCopier copy, typed here as ModelEntity.
        return toCoreObject();
    }

    @Override
    public ModelEntityKeys getModelEntityKeys() {
        return getPropertyKeys();
    }

    @Override
    public Object clone() {
        // Returns the ObjectCopier result without calling Object.clone, so no Cloneable check or
        // CloneNotSupportedException is involved.
        return toCoreObject();
    }
}
