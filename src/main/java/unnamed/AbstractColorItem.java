package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ParameterCopier;
import java.util.HashMap;

/**
 * An abstract base class for objects holding a color value.
 */
public abstract class AbstractColorItem extends BaseObject
    implements ColorItemContract
{
    /**
     * Starts as YELLOW, so a newly built item reports this color until setColor is called.
     */
    protected Color2 color = Color2.YELLOW;

    protected AbstractColorItem()
    {
    }

    protected final void setup()
    {

    }

    /**
     * Removes the value listeners registered for this object.
     */
    @Override
    public void dispose()
    {
        assert Preconditions.check(!isDisposed());
        // Drops this item's listener set so the shared static map does not keep a disposed item
        // reachable.
        if (listenerMap != null)
            listenerMap.remove(this);
        super.dispose();
    }

    /**
     * Returns a copy of this value.
     *
     * @return a copy of this value.
     */
    public ColorItem toView()
    {
        // Every copyX and clone override below goes through here, so they all return the same kind
        // of copy.
        return (ColorItem) new ParameterCopier().copy((ColorItem) this);
    }

    public ColorItemType getCategory()
    {
        return ColorItemType.INSTANCE;
    }

    /**
     * Creates an event addressing this parameter.
     *
     * @return an event addressing this parameter.
     */
    public ModeEvent createEvent()
    {
        assert isAccessible();
        return new ModeEvent(this, getCategory().colorField());
    }

    public Color2 getColor()
    {
        assert isAccessible();
        return color;
    }

    /**
     * Changes this value.
     *
     * @param newColor
     *            the new color.
     */
    public final void setColor(Color2 newColor)
    {
        assert isAccessible();
        applyColor(newColor);
    }

    protected void applyColor(Color2 newColor)
    {
        assert isAccessible();

        changeColor(newColor);
    }

    /**
     * Stores the new color, invokes the user callback and notifies any listeners. May be overridden to add further
     * synchronization functionality.
     *
     * @param newColor
     *            the new color.
     */
    protected void changeColor(Color2 newColor)
    {
        assert isAccessible();
        assert Preconditions.check(newColor != null);
        // An equal color returns early: no change notice, no callback and no listener event.
        if (newColor.equals(color))
            return;
        // The change is reported before the field is written, while color still holds the old
        // value.
        notifyChange(getCategory().colorField(), this, newColor);
        Color2 oldColor = color;
        color = newColor;
        // The subclass hook runs before listeners fire, so it sees the new color first.
        onColorChanged(oldColor);
        if (listenerMap == null)
            return;
        ListenerSet listenerSet = (ListenerSet) listenerMap.get(this);
        if (listenerSet == null)
            return;
        // The event passes new then old, taken from locals captured before the field was
        // overwritten.
        listenerSet.fireValueChanged(createEvent(), newColor, oldColor);
    }

    protected void onColorChanged(Color2 oldColor)
    {
        assert isAccessible();

    }

    /**
     * Static and shared by all instances, keyed by item; created lazily on the first addListener,
     * so it stays null while nobody listens.
     */
    private static HashMap listenerMap;

    /**
     * Adds a value listener.
     *
     * @param listener
     *            the listener.
     */
    public void addListener(ValueListener listener)
    {
        assert Preconditions.check(listener != null);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());
        // Lazy creation, so the map exists only once some item has a listener.
        if (listenerMap == null)
            listenerMap = new HashMap();
        ListenerSet listenerSet = (ListenerSet) listenerMap.get(this);
        if (listenerSet == null)
            listenerMap.put(this, listenerSet = new ListenerSet());
        listenerSet.addListener(listener);
    }

    /**
     * Removes a value listener.
     *
     * @param listener
     *            the listener.
     *
     */
    public void removeListener(ValueListener listener)
    {
        assert isAccessible();
        // Removing with no map registered trips this assertion; with assertions off it just
        // returns.
        assert Preconditions.check(listenerMap != null);
        if (listenerMap == null)
            return;
        ListenerSet listenerSet = (ListenerSet) listenerMap.get(this);
        if (listenerSet == null)
            return;
        listenerSet.removeListener(listener);
        // An emptied set is dropped so items with no listeners keep no map entry.
        if (listenerSet.getListenerCount() == 0)
            listenerMap.remove(this);
    }

    @Override
    public ParameterType9 getParameterType()
    {
        return getCategory();
    }

    @Override
    public Container copyContainer()
    {
        return toView();
    }

    @Override
    public ModeValue getModeValue()
    {
        return getCategory();
    }

    @Override
    public BaseObject copyObject()
    {
        return toView();
    }

    @Override
    public IndexTag getIndexTag()
    {
        return getCategory();
    }

    @Override
    public Handle copyHandle()
    {
        return toView();
    }

    @Override
    public AbstractNode copyNode()
    {
        return toView();
    }

    @Override
    public ParameterSource3 getParameterSource()
    {
        return getCategory();
    }

    @Override
    public Object clone()
    {
        return toView();
    }
}
