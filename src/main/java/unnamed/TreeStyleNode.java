package unnamed;

import com.drarovan.ramona.core.ValueChangeEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * A tree style: the node that the tree style descriptor creates, holding its flags, colours and
 * sizes. Each property is read with getX, changed with setX (which checks the value) or pushX
 * (which records the change and tells the property's listeners), and written directly by the
 * descriptor when a document is read. For each property one listener method adds a listener and
 * the other removes it: setXListener and applyXListener for the colours, setXListener and
 * storeXListener for the sizes, applyXListener and pushXListener for the flags.
 */
public class TreeStyleNode extends StyleElement
{
    /**
     * A new node has no listener sets; one appears for a property when its first listener is
     * added.
     */
    public TreeStyleNode()
    {
    }

    public int getChildIndentation()
    {
        return childIndentation;
    }

    public void setChildIndentation(final int value)
    {
        // The range comes from the descriptor's isValid; the check runs only with assertions on,
        // and push itself takes any int.
        assert Preconditions.check(TreeStyle.INSTANCE.getChildIndentation().isValid(value));
        pushChildIndentation(value);
    }

    public void pushChildIndentation(final int value)
    {
        // Setting the value it already has records nothing and tells no listener.
        if (value != childIndentation)
        {
            // The change is recorded with this node and the new value before the field changes.
            recordChange(TreeStyle.INSTANCE.getChildIndentation(), this, value);
            final int old = childIndentation;
            // The field is written before listeners run, so a listener calling getChildIndentation
            // already sees value.
            childIndentation = value;
            // Listeners get the new value first, then the old one.
            fire(TreeStyle.INSTANCE.getChildIndentation(), value, old);
        }
    }

    public void setChildIndentationListener(final ValueListener listener)
    {
        addListener(TreeStyle.INSTANCE.getChildIndentation(), listener);
    }

    public void storeChildIndentationListener(final ValueListener listener)
    {
        removeListener(TreeStyle.INSTANCE.getChildIndentation(), listener);
    }

    public int getRowHeight()
    {
        return rowHeight;
    }

    public void setRowHeight(final int value)
    {
        // Row height follows the same order as the indentation: check, record, write, then notify.
        assert Preconditions.check(TreeStyle.INSTANCE.getRowHeight().isValid(value));
        pushRowHeight(value);
    }

    public void pushRowHeight(final int value)
    {
        if (value != rowHeight)
        {
            recordChange(TreeStyle.INSTANCE.getRowHeight(), this, value);
            final int old = rowHeight;
            rowHeight = value;
            fire(TreeStyle.INSTANCE.getRowHeight(), value, old);
        }
    }

    public void setRowHeightListener(final ValueListener listener)
    {
        addListener(TreeStyle.INSTANCE.getRowHeight(), listener);
    }

    public void storeRowHeightListener(final ValueListener listener)
    {
        removeListener(TreeStyle.INSTANCE.getRowHeight(), listener);
    }

    public int getLeftMargin()
    {
        return leftMargin;
    }

    public void setLeftMargin(final int value)
    {
        // Each margin has its own range check and its own listeners.
        assert Preconditions.check(TreeStyle.INSTANCE.getLeftMargin().isValid(value));
        pushLeftMargin(value);
    }

    public void pushLeftMargin(final int value)
    {
        if (value != leftMargin)
        {
            // Recorded against the left-margin key only; the right margin is independent.
            recordChange(TreeStyle.INSTANCE.getLeftMargin(), this, value);
            final int old = leftMargin;
            leftMargin = value;
            fire(TreeStyle.INSTANCE.getLeftMargin(), value, old);
        }
    }

    public void setLeftMarginListener(final ValueListener listener)
    {
        addListener(TreeStyle.INSTANCE.getLeftMargin(), listener);
    }

    public void storeLeftMarginListener(final ValueListener listener)
    {
        removeListener(TreeStyle.INSTANCE.getLeftMargin(), listener);
    }

    public int getRightMargin()
    {
        return rightMargin;
    }

    public void setRightMargin(final int value)
    {
        assert Preconditions.check(TreeStyle.INSTANCE.getRightMargin().isValid(value));
        pushRightMargin(value);
    }

    public void pushRightMargin(final int value)
    {
        if (value != rightMargin)
        {
            recordChange(TreeStyle.INSTANCE.getRightMargin(), this, value);
            final int old = rightMargin;
            rightMargin = value;
            fire(TreeStyle.INSTANCE.getRightMargin(), value, old);
        }
    }

    public void setRightMarginListener(final ValueListener listener)
    {
        addListener(TreeStyle.INSTANCE.getRightMargin(), listener);
    }

    public void storeRightMarginListener(final ValueListener listener)
    {
        removeListener(TreeStyle.INSTANCE.getRightMargin(), listener);
    }

    public boolean getShouldHaveExpandButton()
    {
        return shouldHaveExpandButton;
    }

    public void setShouldHaveExpandButton(final boolean value)
    {
        // Flags have no value range to check; the assertion asks only isAccessAllowed.
        assert Preconditions.check(isAccessAllowed());
        pushShouldHaveExpandButton(value);
    }

    public void pushShouldHaveExpandButton(final boolean value)
    {
        // An equal flag records and fires nothing, as with the sizes.
        if (value != shouldHaveExpandButton)
        {
            recordChange(TreeStyle.INSTANCE.getShouldHaveExpandButton(), this, value);
            final boolean old = shouldHaveExpandButton;
            shouldHaveExpandButton = value;
            // The flag is boxed here, since fire takes Object values.
            fire(TreeStyle.INSTANCE.getShouldHaveExpandButton(), value, old);
        }
    }

    public void applyShouldHaveExpandButtonListener(final ValueListener listener)
    {
        addListener(TreeStyle.INSTANCE.getShouldHaveExpandButton(), listener);
    }

    public void pushShouldHaveExpandButtonListener(final ValueListener listener)
    {
        removeListener(TreeStyle.INSTANCE.getShouldHaveExpandButton(), listener);
    }

    public boolean getShouldHighlightCursor()
    {
        return shouldHighlightCursor;
    }

    public void setShouldHighlightCursor(final boolean value)
    {
        assert Preconditions.check(isAccessAllowed());
        pushShouldHighlightCursor(value);
    }

    public void pushShouldHighlightCursor(final boolean value)
    {
        if (value != shouldHighlightCursor)
        {
            recordChange(TreeStyle.INSTANCE.getShouldHighlightCursor(), this, value);
            final boolean old = shouldHighlightCursor;
            shouldHighlightCursor = value;
            fire(TreeStyle.INSTANCE.getShouldHighlightCursor(), value, old);
        }
    }

    public void applyShouldHighlightCursorListener(final ValueListener listener)
    {
        addListener(TreeStyle.INSTANCE.getShouldHighlightCursor(), listener);
    }

    public void pushShouldHighlightCursorListener(final ValueListener listener)
    {
        removeListener(TreeStyle.INSTANCE.getShouldHighlightCursor(), listener);
    }

    public ColorNode getBackgroundColor()
    {
        return backgroundColor;
    }

    /**
     * Colour setters take any TargetRef but store only a ColorNode.
     */
    public void setBackgroundColor(final TargetRef value)
    {
        // instanceof is false for null, so null fails here; with assertions off, null passes the
        // cast and becomes the colour, and any other non-colour throws ClassCastException.
        assert Preconditions.check(value instanceof ColorNode);
        pushBackgroundColor((ColorNode) value);
    }

    public void pushBackgroundColor(final ColorNode value)
    {
        // Colours are compared by identity, so a different node holding the same colour still
        // counts as a change and is recorded.
        if (value != backgroundColor)
        {
            recordChange(TreeStyle.INSTANCE.getBackgroundColor(), this, value);
            final ColorNode old = backgroundColor;
            backgroundColor = value;
            fire(TreeStyle.INSTANCE.getBackgroundColor(), value, old);
        }
    }

    public void setBackgroundColorListener(final ValueListener listener)
    {
        addListener(TreeStyle.INSTANCE.getBackgroundColor(), listener);
    }

    public void applyBackgroundColorListener(final ValueListener listener)
    {
        removeListener(TreeStyle.INSTANCE.getBackgroundColor(), listener);
    }

    public ColorNode getSelectedBackgroundColor()
    {
        return selectedBackgroundColor;
    }

    public void setSelectedBackgroundColor(final TargetRef value)
    {
        // The other colours repeat this: assert the type, cast, then push.
        assert Preconditions.check(value instanceof ColorNode);
        pushSelectedBackgroundColor((ColorNode) value);
    }

    public void pushSelectedBackgroundColor(final ColorNode value)
    {
        if (value != selectedBackgroundColor)
        {
            recordChange(TreeStyle.INSTANCE.getSelectedBackgroundColor(), this, value);
            final ColorNode old = selectedBackgroundColor;
            selectedBackgroundColor = value;
            fire(TreeStyle.INSTANCE.getSelectedBackgroundColor(), value, old);
        }
    }

    public void setSelectedBackgroundColorListener(final ValueListener listener)
    {
        addListener(TreeStyle.INSTANCE.getSelectedBackgroundColor(), listener);
    }

    public void applySelectedBackgroundColorListener(final ValueListener listener)
    {
        removeListener(TreeStyle.INSTANCE.getSelectedBackgroundColor(), listener);
    }

    public ColorNode getStandbySelectedBackgroundColor()
    {
        return standbySelectedBackgroundColor;
    }

    public void setStandbySelectedBackgroundColor(final TargetRef value)
    {
        assert Preconditions.check(value instanceof ColorNode);
        pushStandbySelectedBackgroundColor((ColorNode) value);
    }

    public void pushStandbySelectedBackgroundColor(final ColorNode value)
    {
        if (value != standbySelectedBackgroundColor)
        {
            // The standby colours are properties of their own, with their own keys and listeners,
            // apart from the selected ones.
            recordChange(TreeStyle.INSTANCE.getStandbySelectedBackgroundColor(), this, value);
            final ColorNode old = standbySelectedBackgroundColor;
            standbySelectedBackgroundColor = value;
            fire(TreeStyle.INSTANCE.getStandbySelectedBackgroundColor(), value, old);
        }
    }

    public void setStandbySelectedBackgroundColorListener(final ValueListener listener)
    {
        addListener(TreeStyle.INSTANCE.getStandbySelectedBackgroundColor(), listener);
    }

    public void applyStandbySelectedBackgroundColorListener(final ValueListener listener)
    {
        removeListener(TreeStyle.INSTANCE.getStandbySelectedBackgroundColor(), listener);
    }

    public ColorNode getTextColor()
    {
        return textColor;
    }

    public void setTextColor(final TargetRef value)
    {
        assert Preconditions.check(value instanceof ColorNode);
        pushTextColor((ColorNode) value);
    }

    public void pushTextColor(final ColorNode value)
    {
        if (value != textColor)
        {
            recordChange(TreeStyle.INSTANCE.getTextColor(), this, value);
            final ColorNode old = textColor;
            textColor = value;
            fire(TreeStyle.INSTANCE.getTextColor(), value, old);
        }
    }

    public void setTextColorListener(final ValueListener listener)
    {
        addListener(TreeStyle.INSTANCE.getTextColor(), listener);
    }

    public void applyTextColorListener(final ValueListener listener)
    {
        removeListener(TreeStyle.INSTANCE.getTextColor(), listener);
    }

    public ColorNode getSelectedTextColor()
    {
        return selectedTextColor;
    }

    public void setSelectedTextColor(final TargetRef value)
    {
        assert Preconditions.check(value instanceof ColorNode);
        pushSelectedTextColor((ColorNode) value);
    }

    public void pushSelectedTextColor(final ColorNode value)
    {
        if (value != selectedTextColor)
        {
            recordChange(TreeStyle.INSTANCE.getSelectedTextColor(), this, value);
            final ColorNode old = selectedTextColor;
            selectedTextColor = value;
            fire(TreeStyle.INSTANCE.getSelectedTextColor(), value, old);
        }
    }

    public void setSelectedTextColorListener(final ValueListener listener)
    {
        addListener(TreeStyle.INSTANCE.getSelectedTextColor(), listener);
    }

    public void applySelectedTextColorListener(final ValueListener listener)
    {
        removeListener(TreeStyle.INSTANCE.getSelectedTextColor(), listener);
    }

    public ColorNode getCursorFrameColor()
    {
        return cursorFrameColor;
    }

    public void setCursorFrameColor(final TargetRef value)
    {
        assert Preconditions.check(value instanceof ColorNode);
        pushCursorFrameColor((ColorNode) value);
    }

    public void pushCursorFrameColor(final ColorNode value)
    {
        if (value != cursorFrameColor)
        {
            recordChange(TreeStyle.INSTANCE.getCursorFrameColor(), this, value);
            final ColorNode old = cursorFrameColor;
            cursorFrameColor = value;
            fire(TreeStyle.INSTANCE.getCursorFrameColor(), value, old);
        }
    }

    public void setCursorFrameColorListener(final ValueListener listener)
    {
        addListener(TreeStyle.INSTANCE.getCursorFrameColor(), listener);
    }

    public void applyCursorFrameColorListener(final ValueListener listener)
    {
        removeListener(TreeStyle.INSTANCE.getCursorFrameColor(), listener);
    }

    public ColorNode getCursorStandbyFrameColor()
    {
        return cursorStandbyFrameColor;
    }

    public void setCursorStandbyFrameColor(final TargetRef value)
    {
        assert Preconditions.check(value instanceof ColorNode);
        pushCursorStandbyFrameColor((ColorNode) value);
    }

    public void pushCursorStandbyFrameColor(final ColorNode value)
    {
        if (value != cursorStandbyFrameColor)
        {
            recordChange(TreeStyle.INSTANCE.getCursorStandbyFrameColor(), this, value);
            final ColorNode old = cursorStandbyFrameColor;
            cursorStandbyFrameColor = value;
            fire(TreeStyle.INSTANCE.getCursorStandbyFrameColor(), value, old);
        }
    }

    public void setCursorStandbyFrameColorListener(final ValueListener listener)
    {
        addListener(TreeStyle.INSTANCE.getCursorStandbyFrameColor(), listener);
    }

    public void applyCursorStandbyFrameColorListener(final ValueListener listener)
    {
        removeListener(TreeStyle.INSTANCE.getCursorStandbyFrameColor(), listener);
    }

    public ColorNode getSeparatorColor()
    {
        return separatorColor;
    }

    public void setSeparatorColor(final TargetRef value)
    {
        assert Preconditions.check(value instanceof ColorNode);
        pushSeparatorColor((ColorNode) value);
    }

    public void pushSeparatorColor(final ColorNode value)
    {
        if (value != separatorColor)
        {
            recordChange(TreeStyle.INSTANCE.getSeparatorColor(), this, value);
            final ColorNode old = separatorColor;
            separatorColor = value;
            fire(TreeStyle.INSTANCE.getSeparatorColor(), value, old);
        }
    }

    public void setSeparatorColorListener(final ValueListener listener)
    {
        addListener(TreeStyle.INSTANCE.getSeparatorColor(), listener);
    }

    public void applySeparatorColorListener(final ValueListener listener)
    {
        removeListener(TreeStyle.INSTANCE.getSeparatorColor(), listener);
    }

    public ColorNode getDropIndicatorColor()
    {
        return dropIndicatorColor;
    }

    public void setDropIndicatorColor(final TargetRef value)
    {
        assert Preconditions.check(value instanceof ColorNode);
        pushDropIndicatorColor((ColorNode) value);
    }

    public void pushDropIndicatorColor(final ColorNode value)
    {
        if (value != dropIndicatorColor)
        {
            recordChange(TreeStyle.INSTANCE.getDropIndicatorColor(), this, value);
            final ColorNode old = dropIndicatorColor;
            dropIndicatorColor = value;
            fire(TreeStyle.INSTANCE.getDropIndicatorColor(), value, old);
        }
    }

    public void setDropIndicatorColorListener(final ValueListener listener)
    {
        addListener(TreeStyle.INSTANCE.getDropIndicatorColor(), listener);
    }

    public void applyDropIndicatorColorListener(final ValueListener listener)
    {
        removeListener(TreeStyle.INSTANCE.getDropIndicatorColor(), listener);
    }

    // The names the theme sets the style by

    @Override
    public void setExpandButtonVisible(final boolean visible)
    {
        // The theme's visibility setting goes through the expand-button flag, access check
        // included.
        setShouldHaveExpandButton(visible);
    }

    @Override
    public void setSelectable(final boolean selectable)
    {
        // Being selectable is stored as cursor highlighting.
        setShouldHighlightCursor(selectable);
    }

    @Override
    public void setMargin(final int margin)
    {
        // One margin sets both sides, each recorded and fired as its own change; if the left check
        // fails, the right side is not reached.
        setLeftMargin(margin);
        setRightMargin(margin);
    }

    @Override
    public void setBackground(final TargetRef color)
    {
        setBackgroundColor(color);
    }

    @Override
    public void setSelectedBackground(final TargetRef color)
    {
        setSelectedBackgroundColor(color);
    }

    @Override
    public void setStandbySelectedBackground(final TargetRef color)
    {
        setStandbySelectedBackgroundColor(color);
    }

    @Override
    public void setCursorFrame(final TargetRef color)
    {
        setCursorFrameColor(color);
    }

    @Override
    public void setLabelColor(final TargetRef color)
    {
        // The theme's label colour is stored as the separator colour.
        setSeparatorColor(color);
    }

    @Override
    public ParameterSource3 getParameterSource()
    {
        // Every property key, range and recorded change of this node refers to this one
        // descriptor.
        return TreeStyle.INSTANCE;
    }

    private void addListener(final Object key, final ValueListener listener)
    {
        assert Preconditions.check(listener != null);
        // A key gets its listener set when its first listener is added, so only properties that
        // have listeners have a set.
        listeners.computeIfAbsent(key, k -> new ListenerSet()).addListener(listener);
    }

    private void removeListener(final Object key, final ValueListener listener)
    {
        final ListenerSet set = listeners.get(key);
        // Removing a listener from a key that has no set does nothing.
        if (set != null)
        {
            set.removeListener(listener);
            // An emptied set is dropped, so fire then finds no set and builds no event.
            if (set.getListenerCount() == 0)
            {
                listeners.remove(key);
            }
        }
    }

    /**
     * Called only after the field holds the new value.
     */
    private void fire(final Object key, final Object newValue, final Object oldValue)
    {
        final ListenerSet set = listeners.get(key);
        if (set != null)
        {
            // The event carries this node and the property key, so a listener added to several
            // properties can tell them apart.
            set.fireValueChanged(new ValueChangeEvent(this, key), newValue, oldValue);
        }
    }
    /**
     * Package-private so the descriptor can write the fields directly when a document is read,
     * bypassing recordChange and the listeners.
     */
    boolean shouldHaveExpandButton = true;
    boolean shouldHighlightCursor = true;
    /**
     * Colours stay null until set or read from a document.
     */
    ColorNode backgroundColor;
    ColorNode selectedBackgroundColor;
    ColorNode standbySelectedBackgroundColor;
    ColorNode textColor;
    ColorNode selectedTextColor;
    ColorNode cursorFrameColor;
    ColorNode cursorStandbyFrameColor;
    ColorNode separatorColor;
    ColorNode dropIndicatorColor;
    /**
     * Defaults: no child indentation, row height 23, margins of 4 on each side; both flags start
     * on.
     */
    int childIndentation = 0;
    int rowHeight = 23;
    int leftMargin = 4;
    int rightMargin = 4;
    /**
     * Keyed by the descriptor's property entries; holds only keys with at least one listener.
     */
    private final Map<Object, ListenerSet> listeners = new HashMap<>();
}
