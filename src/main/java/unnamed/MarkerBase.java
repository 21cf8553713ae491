/*
 * Holds four observable properties (a clip reference, a dot style, a color and a size) and routes
 * every change to them through one path. A public final setter calls a protected assign method,
 * which calls a change method. The change method compares the old and new values, records the
 * change with recordChange, stores the value, runs a protected onXChanged hook with the old value,
 * and then notifies listeners. Listeners for each property live in a static map shared by all
 * instances and keyed by the instance, so dispose removes this instance's entries. Every access
 * and argument check is an assertion and runs only when assertions are enabled.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;
import java.util.HashMap;

public abstract class MarkerBase extends AbstractDocumentObject
    implements MarkerModel
{

    /**
     * Makes the copy by handing this object, cast to Marker, to a new ParameterCopier; a subclass
     * that is not a Marker fails here with ClassCastException.
     */
    public Marker copy()
    {
        return (Marker)(new ParameterCopier()).copy((Marker)this);
    }

    /**
     * Every instance starts with no clip, DOTS style, ORANGE color and size 4.5. These defaults
     * bypass the change methods, so they are neither recorded nor sent to listeners.
     */
    protected MarkerBase()
    {
        clip = null;
        dotStyle = DotStyle.DOTS;
        color = Color2.ORANGE;
        size = 4.5D;
    }

    /**
     * A second call fails the assertion. This instance's listener sets are removed from all four
     * shared maps before the superclass disposes, so the static maps stop holding the instance as
     * a key.
     */
    @Override
    public void dispose()
    {
        if(!assertionsDisabled && !Preconditions.check(!isDisposed()))
            throw new AssertionError();
        if(clipListeners != null)
            clipListeners.remove(this);
        if(dotStyleListeners != null)
            dotStyleListeners.remove(this);
        if(colorListeners != null)
            colorListeners.remove(this);
        if(sizeListeners != null)
            sizeListeners.remove(this);
        super.dispose();
    }

    /**
     * Returns the same MarkerType singleton on every call, and every field descriptor used for
     * recording and events comes from it.
     */
    public MarkerType getDomain()
    {
        return MarkerType.INSTANCE;
    }

    public BaseObject8 getClip()
    {
        if(!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return clip;
    }

    /**
     * Final entry point; subclasses change behavior by overriding assignClip or changeClip
     * instead.
     */
    public final void setClip(SourceRef ref)
    {
        if(!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        } else
        {
            assignClip(ref);
            return;
        }
    }

    protected void assignClip(SourceRef ref)
    {
        if(!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // Only null or a BaseObject8 is accepted. With assertions on, any other SourceRef fails
        // here; with them off, it fails at the cast below with ClassCastException.
        if(!assertionsDisabled && !Preconditions.check(ref == null || (ref instanceof BaseObject8)))
            throw new AssertionError();
        // With assertions off this branch always calls changeClip; with them on it repeats the
        // access check first.
        if(assertionsDisabled || isAccessAllowed())
            changeClip((BaseObject8)ref);
        else
            throw new AssertionError();
    }

    protected void changeClip(BaseObject8 newClip)
    {
        if(!assertionsDisabled && !Preconditions.check(newClip == null || (newClip instanceof BaseObject8)))
            throw new AssertionError();
        if(!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // Two nulls count as equal; otherwise the values are compared with clip.equals, so setting
        // an equal clip records nothing and fires no event.
        if(clip == null && newClip != null || clip != null && !clip.equals(newClip))
        {
            // The change is recorded before the field is overwritten. Among the four properties,
            // only clip passes an extra false flag to recordChange.
            recordChange(getDomain().clipField(), this, newClip, false);
            BaseObject8 oldClip = clip;
            clip = newClip;
            // When the hook runs, the field already holds the new value and the previous one
            // arrives as the argument. The hook runs before any listener is told.
            onClipChanged(oldClip);
            if(clipListeners != null)
            {
                // Only the set registered for this instance fires; entries that other instances
                // keep in the shared map are untouched.
                ListenerSet listeners = (ListenerSet)clipListeners.get(this);
                if(listeners != null)
                    listeners.fireValueChanged(new ValueChangeEvent(this, getDomain().clipField()), newClip, oldClip);
            }
        }
    }

    /**
     * Override point for subclasses; the base version does nothing beyond the access check.
     */
    protected void onClipChanged(BaseObject8 oldClip)
    {
        if(!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return;
    }

    public void addClipListener(ValueListener listener)
    {
        if(!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if(!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.check(!isDisposed()))
            throw new AssertionError();
        // The map is created on the first registration by any instance, and each instance gets its
        // own ListenerSet the first time it registers.
        if(clipListeners == null)
            clipListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)clipListeners.get(this);
        if(listeners == null)
        {
            listeners = new ListenerSet();
            clipListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeClipListener(ValueListener listener)
    {
        if(!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if(!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // With assertions on, removing before any clip listener was ever added fails; with them
        // off, the call does nothing.
        if(!assertionsDisabled && !Preconditions.check(clipListeners != null))
            throw new AssertionError();
        if(clipListeners != null)
        {
            ListenerSet listeners = (ListenerSet)clipListeners.get(this);
            if(listeners != null)
            {
                listeners.removeListener(listener);
                // An emptied set is taken out of the map, so the next add for this instance
                // creates a fresh set.
                if(listeners.getListenerCount() == 0)
                    clipListeners.remove(this);
            }
        }
    }

    /**
     * Builds a new ModeEvent on each call, pairing this object with the domain's dotStyleField;
     * changeDotStyle passes it to its listeners.
     */
    @Override
    public ModeEvent getClipParameter()
    {
        if(!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return new ModeEvent(this, getDomain().dotStyleField());
    }

    public DotStyle getDotStyle()
    {
        if(!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return dotStyle;
    }

    public final void setDotStyle(DotStyle style)
    {
        if(!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        } else
        {
            assignDotStyle(style);
            return;
        }
    }

    protected void assignDotStyle(DotStyle style)
    {
        if(!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        } else
        {
            changeDotStyle(style);
            return;
        }
    }

    protected void changeDotStyle(DotStyle style)
    {
        if(!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // With assertions off, a null style throws NullPointerException at the equals call below,
        // before anything is recorded.
        if(!assertionsDisabled && !Preconditions.check(style != null))
            throw new AssertionError();
        // Compares with the new style's equals, so reassigning the current style does nothing.
        if(!style.equals(dotStyle))
        {
            recordChange(getDomain().dotStyleField(), this, style);
            DotStyle oldStyle = dotStyle;
            dotStyle = style;
            onDotStyleChanged(oldStyle);
            if(dotStyleListeners != null)
            {
                ListenerSet listeners = (ListenerSet)dotStyleListeners.get(this);
                // Listeners receive the event from getClipParameter, followed by the new and the
                // old style.
                if(listeners != null)
                    listeners.fireValueChanged(getClipParameter(), style, oldStyle);
            }
        }
    }

    /**
     * Override point; it runs after dotStyle already holds the new value.
     */
    protected void onDotStyleChanged(DotStyle oldStyle)
    {
        if(!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return;
    }

    public void addDotStyleListener(ValueListener listener)
    {
        if(!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if(!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.check(!isDisposed()))
            throw new AssertionError();
        // The map is created on the first registration by any instance, and each instance gets its
        // own set, the same way as for clip listeners.
        if(dotStyleListeners == null)
            dotStyleListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)dotStyleListeners.get(this);
        if(listeners == null)
        {
            listeners = new ListenerSet();
            dotStyleListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeDotStyleListener(ValueListener listener)
    {
        if(!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.check(dotStyleListeners != null))
            throw new AssertionError();
        if(dotStyleListeners != null)
        {
            ListenerSet listeners = (ListenerSet)dotStyleListeners.get(this);
            if(listeners != null)
            {
                listeners.removeListener(listener);
                // An emptied set leaves the map, so this instance no longer holds an entry.
                if(listeners.getListenerCount() == 0)
                    dotStyleListeners.remove(this);
            }
        }
    }

    /**
     * Builds a fresh ModeEvent on each call, pairing this object with the domain's colorField;
     * changeColor hands it to its listeners.
     */
    @Override
    public ModeEvent getDotStyleParameter()
    {
        if(!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return new ModeEvent(this, getDomain().colorField());
    }

    public Color2 getColor()
    {
        if(!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return color;
    }

    public final void setColor(Color2 newColor)
    {
        if(!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        } else
        {
            assignColor(newColor);
            return;
        }
    }

    protected void assignColor(Color2 newColor)
    {
        if(!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        } else
        {
            changeColor(newColor);
            return;
        }
    }

    protected void changeColor(Color2 newColor)
    {
        if(!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // With assertions off, a null color throws NullPointerException at newColor.equals below,
        // so a null color is never stored.
        if(!assertionsDisabled && !Preconditions.check(newColor != null))
            throw new AssertionError();
        if(!newColor.equals(color))
        {
            // The order is the same as for the other properties: record, assign, run the hook,
            // then notify listeners.
            recordChange(getDomain().colorField(), this, newColor);
            Color2 oldColor = color;
            color = newColor;
            onColorChanged(oldColor);
            if(colorListeners != null)
            {
                ListenerSet listeners = (ListenerSet)colorListeners.get(this);
                if(listeners != null)
                    listeners.fireValueChanged(getDotStyleParameter(), newColor, oldColor);
            }
        }
    }

    /**
     * Override point; it runs after color already holds the new value.
     */
    protected void onColorChanged(Color2 oldColor)
    {
        if(!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return;
    }

    public void addColorListener(ValueListener listener)
    {
        if(!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if(!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.check(!isDisposed()))
            throw new AssertionError();
        // The map and the per-instance set are created on first use, as for the other properties.
        if(colorListeners == null)
            colorListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)colorListeners.get(this);
        if(listeners == null)
        {
            listeners = new ListenerSet();
            colorListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeColorListener(ValueListener listener)
    {
        if(!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.check(colorListeners != null))
            throw new AssertionError();
        if(colorListeners != null)
        {
            ListenerSet listeners = (ListenerSet)colorListeners.get(this);
            if(listeners != null)
            {
                listeners.removeListener(listener);
                // An emptied set leaves the map, so the next add starts a fresh set.
                if(listeners.getListenerCount() == 0)
                    colorListeners.remove(this);
            }
        }
    }

    /**
     * Returns a new DoubleParameterView over this object and the domain's sizeField; changeSize
     * hands it to its listeners.
     */
    @Override
    public DoubleParameterView getColorParameter()
    {
        if(!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return new DoubleParameterView(this, getDomain().sizeField());
    }

    public double getSize()
    {
        if(!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return size;
    }

    public final void setSize(double d)
    {
        if(!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        } else
        {
            assignSize(d);
            return;
        }
    }

    /**
     * After the access check this only forwards to changeSize, so a subclass overriding it acts
     * before the comparison and recording happen.
     */
    protected void assignSize(double d)
    {
        if(!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        } else
        {
            changeSize(d);
            return;
        }
    }

    protected void changeSize(double d)
    {
        if(!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // Compares primitives with !=. So 0.0 and -0.0 count as equal and nothing is recorded,
        // while NaN never equals itself, so every set to NaN records and fires again.
        if(d != size)
        {
            recordChange(getDomain().sizeField(), this, d);
            double oldSize = size;
            size = d;
            onSizeChanged(oldSize);
            if(sizeListeners != null)
            {
                ListenerSet listeners = (ListenerSet)sizeListeners.get(this);
                if(listeners != null)
                    listeners.fireValueChanged(getColorParameter(), d, oldSize);
            }
        }
    }

    /**
     * Override point; it runs after size already holds the new value.
     */
    protected void onSizeChanged(double oldSize)
    {
        if(!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return;
    }

    public void addSizeListener(ValueListener listener)
    {
        if(!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if(!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.check(!isDisposed()))
            throw new AssertionError();
        // The map and the per-instance set are created on first registration, as for the other
        // properties.
        if(sizeListeners == null)
            sizeListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)sizeListeners.get(this);
        if(listeners == null)
        {
            listeners = new ListenerSet();
            sizeListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeSizeListener(ValueListener listener)
    {
        if(!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.check(sizeListeners != null))
            throw new AssertionError();
        if(sizeListeners != null)
        {
            ListenerSet listeners = (ListenerSet)sizeListeners.get(this);
            if(listeners != null)
            {
                listeners.removeListener(listener);
                // An emptied set leaves the map, so this instance holds no entry until it
                // registers again.
                if(listeners.getListenerCount() == 0)
                    sizeListeners.remove(this);
            }
        }
    }

    /**
     * Final and empty, so subclasses cannot hook into it.
     */
    protected final void initialize()
    {
    }

    /**
     * Each getDomain-style override (Ref, View, Alt, Source) returns the same MarkerType singleton
     * under a different declared type.
     */
    @Override
    public ParameterType9 getDomainRef()
    {
        return getDomain();
    }

    /**
     * Each getCopy-style override (Ref, Object, Alt, Node) makes a new copy through copy() and
     * casts it; a copy that is not of the declared type throws ClassCastException.
     */
    @Override
    public Container getCopyRef()
    {
        return (Container) copy();
    }

    @Override
    public IntParameterHandle getDomainView()
    {
        return getDomain();
    }

    @Override
    public AbstractDocumentObject getCopyObject()
    {
        return (AbstractDocumentObject) copy();
    }

    @Override
    public IndexTag getDomainAlt()
    {
        return getDomain();
    }

    @Override
    public Handle getCopyAlt()
    {
        return (Handle) copy();
    }

    @Override
    public AbstractNode getCopyNode()
    {
        return (AbstractNode) copy();
    }

    @Override
    public ParameterSource3 getDomainSource()
    {
        return getDomain();
    }

    /**
     * Delegates to copy() rather than Object.clone, so cloning goes through ParameterCopier and
     * gives a Marker.
     */
    @Override
    public Object clone()
    {
        return copy();
    }

    /**
     * Casts the clip from getClip to SourceRef. A null clip comes back as null, and the access
     * assertion in getClip still applies.
     */
    @Override
    public SourceRef getClipKey()
    {
        return (SourceRef) getClip();
    }

    /**
     * True when assertions are disabled for this class; every assertion guard in the class is
     * skipped then.
     */
    static final boolean assertionsDisabled = !MarkerBase.class.desiredAssertionStatus();
    // Listener sets are kept per instance in shared maps, created on first registration.
    private static HashMap clipListeners;
    /**
     * Holds null when there is no clip; otherwise the value is a BaseObject8.
     */
    protected BaseObject8 clip;
    private static HashMap dotStyleListeners;
    /**
     * Never set to null through changeDotStyle, which calls equals on the new style before storing
     * it.
     */
    protected DotStyle dotStyle;
    private static HashMap colorListeners;
    /**
     * Never set to null through changeColor, which calls equals on the new color before storing
     * it.
     */
    protected Color2 color;
    private static HashMap sizeListeners;
    /**
     * Starts at 4.5; changeSize stores any double, with no range check.
     */
    protected double size;

}
