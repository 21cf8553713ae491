package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.ChildrenView;
import com.drarovan.ramona.core.NameView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import unnamed.BaseObject8;
import unnamed.ChildChangeListener;
import unnamed.ChildNotifier;
import unnamed.ListenerSet;
import unnamed.OwnerDevice;
import unnamed.ParameterSource;
import unnamed.ValueListener;

/**
 * Each property follows the same pattern. A public final setter delegates to an overridable
 * apply/change pair. A change hook is called with the old value. Listeners come from a static map
 * keyed by this instance and are fired last.
 */
public abstract class DeviceParameterBase extends BaseObject8 implements ParameterSource {
    // Listener registries are static maps keyed by the owning instance.
    private static HashMap baseListeners;
    private static HashMap insertListeners;
    private static HashMap automationMap;
    private static HashMap labelTable;
    protected boolean active4 = false;
    protected boolean flag = false;
    protected byte state = 0;
    protected byte mode = 0;
    private static HashMap childListListeners;
    protected List children3;
    private static HashMap countChangeLog;
    protected boolean dirty2 = false;
    private static HashMap bypassListeners2;
    protected boolean bypassed = false;
    private static HashMap enabledLinks;
    protected String label = "";
    private static HashMap bankTable;
    protected String comment = "";
    private static HashMap depthTable;
    protected String hint = "";
    private static HashMap soloListeners;
    protected boolean attached = false;
    protected boolean muted = false;
    protected String name = "";
    protected String description = "";
    protected String filePath = "";
    protected int channelCount = 1;
    protected String caption = "";
    protected List children2;
    protected DataSet dataSet;
    private static HashMap factoryTable;
    protected List children;
    protected Slot automation2;
    protected int index = 0;
    protected boolean active2 = false;
    protected boolean active5 = false;
    protected int count = 0;
    protected List items;
    protected boolean armed = false;
    protected boolean dirty = false;
    protected int depth = 0;
    protected OwnerDevice channel;
    protected Bank bank;
    /**
     * True when assertions are disabled for this class. Every `!assertionsDisabled && ...` check
     * is then skipped entirely, so the Preconditions calls below only run when assertions are
     * enabled.
     */
    static final boolean assertionsDisabled = (DeviceParameterBase.class.desiredAssertionStatus() ? false : true);

    public void insertChild(Child child, int index) {
        if (child == null) {
            throw new IllegalArgumentException();
        } else if (!assertionsDisabled && !Preconditions.checkArgument(this.children3 == null || !this.children3.contains(child))) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.checkArgument(index >= 0 && index <= childCount())) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else {
            // The list is created lazily on the first insert. clearChildren2 sets it back to null,
            // so every reader must handle a null list.
            if (this.children3 == null) {
                this.children3 = new ArrayList(10);
            }
            // postInsertChild runs before the list is modified. At that moment it still sees the
            // index against the old contents.
            postInsertChild(getParams().owner(), this, child, index);
            this.children3.add(index, child);
            if (childListListeners != null) {
                ChildNotifier notifier = (ChildNotifier) childListListeners.get(this);
                if (notifier != null) {
                    // The listener notification runs after the add, so the view already contains
                    // the new child at index. The count is always 1.
                    notifier.notifyInserted(new ChildrenView(this, getParams().owner()), index, 1);
                }
            }
        }
    }

    protected void removeChild(Child child, int index) {
        // These checks require that index points at exactly this child. With assertions off, a
        // mismatch is not detected, and remove(index) removes whatever element is at that
        // position.
        if (!assertionsDisabled && !Preconditions.checkArgument(child != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.checkArgument(this.children3 != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.checkArgument(this.children3.contains(child))) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.checkArgument(index >= 0 && index < this.children3.size())) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.checkArgument(((Child) this.children3.get(index)).equals(child))) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else {
            // The order is the reverse of insertChild. postRemoveChild and the listener
            // notification both run while the child is still in the list, and the list is changed
            // only afterwards.
            postRemoveChild(getParams().owner(), this, child, index, false);
            if (childListListeners != null) {
                ChildNotifier notifier = (ChildNotifier) childListListeners.get(this);
                if (notifier != null) {
                    notifier.notifyRemoved(new ChildrenView(this, getParams().owner()), index, 1);
                }
            }
            this.children3.remove(index);
        }
    }

    protected void clearChildren2() {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (this.children3 != null && !this.children3.isEmpty()) {
            postClearChildren(getParams().owner(), this);
            if (childListListeners != null) {
                ChildNotifier notifier = (ChildNotifier) childListListeners.get(this);
                if (notifier != null) {
                    // The removal is reported as one range, from 0 to the current size, taken
                    // before the list is dropped. With 4 children this is notifyRemoved(view, 0,
                    // 4).
                    notifier.notifyRemoved(new ChildrenView(this, getParams().owner()), 0, this.children3.size());
                }
            }
            // The list is set to null rather than cleared. The next insertChild allocates a new
            // one.
            this.children3 = null;
        }
    }

    /**
     * Child-list listeners live in one shared static map with one ChildNotifier per instance. The
     * map and the notifier are created on the first registration.
     */
    public void addObserver(ChildChangeListener listener) {
        if (!assertionsDisabled && !Preconditions.checkArgument(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(!isReadOnly())) {
            if (childListListeners == null) {
                childListListeners = new HashMap();
            }
            ChildNotifier notifier = (ChildNotifier) childListListeners.get(this);
            if (notifier == null) {
                notifier = new ChildNotifier();
                childListListeners.put(this, notifier);
            }
            // The listener is registered together with identity(), and removeObserver passes the
            // same identity() value.
            notifier.addListener(identity(), listener);
        } else {
            throw new AssertionError();
        }
    }

    public void removeObserver(ChildChangeListener listener) {
        if (!assertionsDisabled && !Preconditions.checkArgument(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(childListListeners != null)) {
            if (childListListeners != null) {
                ChildNotifier notifier = (ChildNotifier) childListListeners.get(this);
                if (notifier != null) {
                    notifier.removeListener(identity(), listener);
                    if (!notifier.isEmpty()) {
                        childListListeners.remove(this);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    /**
     * Each call builds a new reference pairing this object with the selection parameter id.
     */
    public BoolParameterRef selectedRef() {
        if (assertionsDisabled || isValid()) {
            return new BoolParameterRef(this, getParams().selectedId());
        }
        throw new AssertionError();
    }

    /**
     * The selection state is stored in dirty2.
     */
    public boolean isSelected() {
        if (assertionsDisabled || isValid()) {
            return this.dirty2;
        }
        throw new AssertionError();
    }

    /**
     * This is final. Subclasses change behaviour by overriding applySelected or changeSelected,
     * not this entry point.
     */
    public final void setSelected2(boolean value) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        applySelected(value);
    }

    protected void applySelected(boolean value) {
        if (assertionsDisabled || isValid()) {
            changeSelected(value);
            return;
        }
        throw new AssertionError();
    }

    protected void changeSelected(boolean value) {
        if (assertionsDisabled || isValid()) {
            // Setting the current value again does nothing. No post is made, and neither the hook
            // nor any listener fires.
            if (value != this.dirty2) {
                // The change is posted before the field is written, so the value passed to
                // postChange is the new one while the field still holds the old one.
                postChange(getParams().selectedId(), this, value);
                boolean oldValue = this.dirty2;
                this.dirty2 = value;
                // The hook receives the previous value. The new value is already in the field when
                // the hook runs.
                onSelectedChanged2(oldValue);
                // Selection listeners are kept in countChangeLog, keyed by this instance.
                if (countChangeLog != null) {
                    ListenerSet listeners = (ListenerSet) countChangeLog.get(this);
                    if (listeners != null) {
                        // Listeners run last, after the field and the hook are updated. They
                        // receive the new value first and the old value second.
                        listeners.fireValueChanged(selectedRef(), value, oldValue);
                    }
                }
            }
            return;
        }
        throw new AssertionError();
    }

    /**
     * This is an empty hook for subclasses. Its argument is the value from before the change.
     */
    protected void onSelectedChanged2(boolean value) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
    }

    /**
     * Repeated adds go into the same ListenerSet for this instance.
     */
    public void addSelectedListener(ValueListener listener) {
        if (!assertionsDisabled && !Preconditions.checkArgument(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(!isReadOnly())) {
            if (countChangeLog == null) {
                countChangeLog = new HashMap();
            }
            ListenerSet listeners = (ListenerSet) countChangeLog.get(this);
            if (listeners == null) {
                listeners = new ListenerSet();
                countChangeLog.put(this, listeners);
            }
            listeners.addListener(listener);
        } else {
            throw new AssertionError();
        }
    }

    public void removeSelectedListener2(ValueListener listener) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(countChangeLog != null)) {
            if (countChangeLog != null) {
                ListenerSet listeners = (ListenerSet) countChangeLog.get(this);
                if (listeners != null) {
                    listeners.removeListener(listener);
                    // The entry is dropped once the last listener is gone, so the static map does
                    // not keep a reference to this instance.
                    if (listeners.getListenerCount() == 0) {
                        countChangeLog.remove(this);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    public BoolParameterRef bypassedRef() {
        if (assertionsDisabled || isValid()) {
            return new BoolParameterRef(this, getParams().bypassedId());
        }
        throw new AssertionError();
    }

    public boolean isBypassed2() {
        if (assertionsDisabled || isValid()) {
            return this.bypassed;
        }
        throw new AssertionError();
    }

    /**
     * This has the same structure as the selection setter, but applyBypassed here is the method
     * that performs the change.
     */
    public final void setBypassed(boolean value) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        changeBypassed(value);
    }

    protected void changeBypassed(boolean value) {
        if (assertionsDisabled || isValid()) {
            applyBypassed(value);
            return;
        }
        throw new AssertionError();
    }

    protected void applyBypassed(boolean value) {
        if (assertionsDisabled || isValid()) {
            // A value equal to the current one is ignored. Otherwise the order is post, write,
            // hook, then listeners from bypassListeners2.
            if (value != this.bypassed) {
                postChange(getParams().bypassedId(), this, value);
                boolean oldValue = this.bypassed;
                this.bypassed = value;
                onBypassChanged(oldValue);
                if (bypassListeners2 != null) {
                    ListenerSet listeners = (ListenerSet) bypassListeners2.get(this);
                    if (listeners != null) {
                        listeners.fireValueChanged(bypassedRef(), value, oldValue);
                    }
                }
            }
            return;
        }
        throw new AssertionError();
    }

    protected void onBypassChanged(boolean value) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
    }

    public void addBypassListener(ValueListener listener) {
        if (!assertionsDisabled && !Preconditions.checkArgument(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(!isReadOnly())) {
            if (bypassListeners2 == null) {
                bypassListeners2 = new HashMap();
            }
            ListenerSet listeners = (ListenerSet) bypassListeners2.get(this);
            if (listeners == null) {
                listeners = new ListenerSet();
                bypassListeners2.put(this, listeners);
            }
            listeners.addListener(listener);
        } else {
            throw new AssertionError();
        }
    }

    public void removeBypassListener(ValueListener listener) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(bypassListeners2 != null)) {
            if (bypassListeners2 != null) {
                ListenerSet listeners = (ListenerSet) bypassListeners2.get(this);
                if (listeners != null) {
                    listeners.removeListener(listener);
                    // Once the last bypass listener is removed, the instance's entry is dropped
                    // from the static map.
                    if (listeners.getListenerCount() == 0) {
                        bypassListeners2.remove(this);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    public NameView labelRef() {
        if (assertionsDisabled || isValid()) {
            return new NameView(this, getParams().labelId());
        }
        throw new AssertionError();
    }

    @Override
    public String getLabel() {
        if (assertionsDisabled || isValid()) {
            return this.label;
        }
        throw new AssertionError();
    }

    public final void setLabel(String value) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        applyLabel(value);
    }

    protected void applyLabel(String value) {
        if (assertionsDisabled || isValid()) {
            changeLabel(value);
            return;
        }
        throw new AssertionError();
    }

    /**
     * The label must not be null. With assertions off, a null value fails instead at the equals
     * call with a NullPointerException.
     */
    protected void changeLabel(String value) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(value != null)) {
            // Strings are compared by content, so assigning an equal copy fires nothing.
            if (!value.equals(this.label)) {
                postChange(getParams().labelId(), this, value);
                String oldValue = this.label;
                this.label = value;
                onLabelChanged(oldValue);
                // Label listeners are kept in enabledLinks.
                if (enabledLinks != null) {
                    ListenerSet listeners = (ListenerSet) enabledLinks.get(this);
                    if (listeners != null) {
                        listeners.fireValueChanged(labelRef(), value, oldValue);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    protected void onLabelChanged(String value) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
    }

    public void addLabelListener(ValueListener listener) {
        if (!assertionsDisabled && !Preconditions.checkArgument(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(!isReadOnly())) {
            if (enabledLinks == null) {
                enabledLinks = new HashMap();
            }
            ListenerSet listeners = (ListenerSet) enabledLinks.get(this);
            if (listeners == null) {
                listeners = new ListenerSet();
                enabledLinks.put(this, listeners);
            }
            listeners.addListener(listener);
        } else {
            throw new AssertionError();
        }
    }

    public void removeLabelListener(ValueListener listener) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(enabledLinks != null)) {
            if (enabledLinks != null) {
                ListenerSet listeners = (ListenerSet) enabledLinks.get(this);
                if (listeners != null) {
                    listeners.removeListener(listener);
                    // The map entry is removed when the last label listener is removed.
                    if (listeners.getListenerCount() == 0) {
                        enabledLinks.remove(this);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    public NameView commentRef() {
        if (assertionsDisabled || isValid()) {
            return new NameView(this, getParams().commentId());
        }
        throw new AssertionError();
    }

    public String getComment() {
        if (assertionsDisabled || isValid()) {
            return this.comment;
        }
        throw new AssertionError();
    }

    public final void setComment(String value) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        applyComment(value);
    }

    protected void applyComment(String value) {
        if (assertionsDisabled || isValid()) {
            changeComment(value);
            return;
        }
        throw new AssertionError();
    }

    /**
     * The comment follows the label's rules. It must not be null, an equal string is a no-op, and
     * comment listeners are stored in bankTable.
     */
    protected void changeComment(String comment) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(comment != null)) {
            if (!comment.equals(this.comment)) {
                postChange(getParams().commentId(), this, comment);
                String oldComment = this.comment;
                this.comment = comment;
                onCommentChanged(oldComment);
                // Listeners run only after the field and onCommentChanged have been updated.
                if (bankTable != null) {
                    ListenerSet listeners = (ListenerSet) bankTable.get(this);
                    if (listeners != null) {
                        listeners.fireValueChanged(commentRef(), comment, oldComment);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    protected void onCommentChanged(String value) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
    }

    public void addCommentListener(ValueListener listener) {
        if (!assertionsDisabled && !Preconditions.checkArgument(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(!isReadOnly())) {
            if (bankTable == null) {
                bankTable = new HashMap();
            }
            ListenerSet listeners = (ListenerSet) bankTable.get(this);
            if (listeners == null) {
                listeners = new ListenerSet();
                bankTable.put(this, listeners);
            }
            listeners.addListener(listener);
        } else {
            throw new AssertionError();
        }
    }

    public void removeCommentListener(ValueListener listener) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(bankTable != null)) {
            if (bankTable != null) {
                ListenerSet listeners = (ListenerSet) bankTable.get(this);
                if (listeners != null) {
                    listeners.removeListener(listener);
                    if (listeners.getListenerCount() == 0) {
                        bankTable.remove(this);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    public NameView tooltipRef() {
        if (assertionsDisabled || isValid()) {
            return new NameView(this, getParams().tooltipId());
        }
        throw new AssertionError();
    }

    /**
     * The tooltip text is stored in the hint field.
     */
    @Override
    public String getTooltip() {
        if (assertionsDisabled || isValid()) {
            return this.hint;
        }
        throw new AssertionError();
    }

    public final void setTooltip(String value) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        applyTooltip(value);
    }

    protected void applyTooltip(String value) {
        if (assertionsDisabled || isValid()) {
            changeTooltip(value);
            return;
        }
        throw new AssertionError();
    }

    /**
     * A null hint is rejected when assertions are enabled. Otherwise equals throws a
     * NullPointerException. Tooltip listeners are stored in depthTable.
     */
    protected void changeTooltip(String hint) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(hint != null)) {
            // The change is posted only when the content actually differs from the current hint.
            if (!hint.equals(this.hint)) {
                postChange(getParams().tooltipId(), this, hint);
                String oldHint = this.hint;
                this.hint = hint;
                onTooltipChanged(oldHint);
                if (depthTable != null) {
                    ListenerSet listeners = (ListenerSet) depthTable.get(this);
                    if (listeners != null) {
                        listeners.fireValueChanged(tooltipRef(), hint, oldHint);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    protected void onTooltipChanged(String value) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
    }

    public void addTooltipListener(ValueListener listener) {
        if (!assertionsDisabled && !Preconditions.checkArgument(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(!isReadOnly())) {
            if (depthTable == null) {
                depthTable = new HashMap();
            }
            ListenerSet listeners = (ListenerSet) depthTable.get(this);
            if (listeners == null) {
                listeners = new ListenerSet();
                depthTable.put(this, listeners);
            }
            listeners.addListener(listener);
        } else {
            throw new AssertionError();
        }
    }

    public void removeTooltipListener(ValueListener listener) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(depthTable != null)) {
            if (depthTable != null) {
                ListenerSet listeners = (ListenerSet) depthTable.get(this);
                if (listeners != null) {
                    listeners.removeListener(listener);
                    if (listeners.getListenerCount() == 0) {
                        depthTable.remove(this);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    public BoolParameterRef soloedRef() {
        if (assertionsDisabled || isValid()) {
            return new BoolParameterRef(this, getParams().soloedId());
        }
        throw new AssertionError();
    }

    /**
     * The solo state is stored in attached.
     */
    public boolean isSoloed() {
        if (assertionsDisabled || isValid()) {
            return this.attached;
        }
        throw new AssertionError();
    }

    /**
     * Unlike the other setters here, this one is protected and not final. Only subclasses can
     * change the solo state.
     */
    protected void setSoloed(boolean value) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        applySoloed(value);
    }

    protected void applySoloed(boolean value) {
        if (assertionsDisabled || isValid()) {
            changeSoloed(value);
            return;
        }
        throw new AssertionError();
    }

    protected void changeSoloed(boolean value) {
        if (assertionsDisabled || isValid()) {
            // If the value is unchanged, nothing is posted or fired. Otherwise the order is post,
            // write, onSoloChanged with the old value, then soloListeners.
            if (value != this.attached) {
                postChange(getParams().soloedId(), this, value);
                boolean oldValue = this.attached;
                this.attached = value;
                onSoloChanged(oldValue);
                if (soloListeners != null) {
                    ListenerSet listeners = (ListenerSet) soloListeners.get(this);
                    if (listeners != null) {
                        listeners.fireValueChanged(soloedRef(), value, oldValue);
                    }
                }
            }
            return;
        }
        throw new AssertionError();
    }

    protected void onSoloChanged(boolean value) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
    }

    public void addSoloListener(ValueListener listener) {
        if (!assertionsDisabled && !Preconditions.checkArgument(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(!isReadOnly())) {
            if (soloListeners == null) {
                soloListeners = new HashMap();
            }
            ListenerSet listeners = (ListenerSet) soloListeners.get(this);
            if (listeners == null) {
                listeners = new ListenerSet();
                soloListeners.put(this, listeners);
            }
            listeners.addListener(listener);
        } else {
            throw new AssertionError();
        }
    }

    public void removeSoloListener(ValueListener listener) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(soloListeners != null)) {
            if (soloListeners != null) {
                ListenerSet listeners = (ListenerSet) soloListeners.get(this);
                if (listeners != null) {
                    listeners.removeListener(listener);
                    // The per-instance entry is cleared once no solo listeners remain.
                    if (listeners.getListenerCount() == 0) {
                        soloListeners.remove(this);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    public BoolParameterRef mutedRef() {
        if (assertionsDisabled || isValid()) {
            return new BoolParameterRef(this, getParams().mutedId());
        }
        throw new AssertionError();
    }

    /**
     * This returns the muted field as it is. Nothing shown here writes it.
     */
    public boolean isMuted() {
        if (assertionsDisabled || isValid()) {
            return this.muted;
        }
        throw new AssertionError();
    }
}
