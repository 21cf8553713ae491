/*
 * Holds the fill, alignment, image-ownership and smoothing settings that ImageView reads, with
 * per-instance change listeners for each. Each setter ignores an unchanged value; otherwise it
 * stores the new one, calls the matching onXChanged hook with the previous value, then notifies
 * that view's listener set. Listener sets live in static maps shared by every view and keyed by
 * the view. The maps are created on first add, and an entry is dropped when its set empties or the
 * view is disposed. Property accessors and listener methods assert the view is attached.
 */
package unnamed;

import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.FloatParameterRef;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;

public abstract class ImageViewBase extends Component implements ViewState {

    /**
     * False means fit, so ImageView scales the image to lie within its bounds; true makes it cover
     * them.
     */
    protected boolean fill = false;

    /**
     * Static and shared by every instance, keyed by view; it stays null until the first fill
     * listener is added.
     */
    private static HashMap fillListeners;

    /**
     * Fraction of the leftover horizontal space placed before the image, kept in [0, 1]; 0.5
     * centers it.
     */
    protected float alignX = 0.5f;

    private static HashMap alignXListeners;

    protected float alignY = 0.5f;

    private static HashMap alignYListeners;

    /**
     * When true, ImageView.dispose also disposes the current image; when false, the image is left
     * undisposed.
     */
    protected boolean ownsImage = false;

    private static HashMap ownsImageListeners;

    /**
     * True selects bilinear filtering and best render quality when ImageView draws; false selects
     * nearest filtering and quality off.
     */
    protected boolean smooth = true;

    private static HashMap smoothListeners;

    /**
     * Subclasses finish setup through initBase, which ImageView calls from initImageView after
     * initComponent.
     */
    protected ImageViewBase() {
    }

    protected final void initBase() {
    }

    @Override
    public void dispose() {
        // Because the listener maps are static, this view's entries must be removed here, or the
        // maps would keep holding the disposed view.
        assert Assert2.check(!isFrozen());
        if (fillListeners != null) {
            fillListeners.remove(this);
        }
        if (alignXListeners != null) {
            alignXListeners.remove(this);
        }
        if (alignYListeners != null) {
            alignYListeners.remove(this);
        }
        if (ownsImageListeners != null) {
            ownsImageListeners.remove(this);
        }
        if (smoothListeners != null) {
            smoothListeners.remove(this);
        }
        super.dispose();
    }

    @Override
    public ImageView copy() {
        ParameterCopier copier = new ParameterCopier();
        // The cast means a subclass that is not an ImageView throws ClassCastException here.
        return copier.copy((ImageView)this);
    }

    /**
     * Fixed kind; the create...Event methods take their event types from it.
     */
    @Override
    public ImageViewKind getKind() {
        return ImageViewKind.IMAGE_VIEW;
    }

    /**
     * A fresh reference pairing this view with the fill event type is built for each notification.
     */
    public BoolParameterRef createFillEvent() {
        assert isAttached();
        return new BoolParameterRef(this, getKind().getFillEventType());
    }

    public boolean isFill() {
        assert isAttached();
        return fill;
    }

    public void setFill(boolean value) {
        assert isAttached();
        setFillValue(value);
    }

    protected void setFillValue(boolean value) {
        assert isAttached();
        // An equal value is a no-op, with no hook call and no notification. The field is updated
        // before the hook runs, so the hook sees the new value in fill and the old one as its
        // argument; ImageView's override requests layout at that point.
        if (value != this.fill) {
            final boolean prevValue = this.fill;
            this.fill = value;
            onFillChanged(prevValue);
            if (fillListeners != null) {
                ListenerSet listenerSet = (ListenerSet)fillListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(createFillEvent(), value, prevValue);
                }
            }
        }
    }

    protected void onFillChanged(boolean fill) {
        assert isAttached();
    }

    public void addFillListener(ValueListener listener) {
        assert Assert2.check(listener != null);
        assert isAttached();
        assert Assert2.check(!isFrozen());

        // The shared map is created lazily, and each view's set is created with its first
        // listener; under assertions, adding is refused once the view is frozen.
        if (fillListeners == null) {
            fillListeners = new HashMap();
        }

        ListenerSet listenerSet = (ListenerSet)fillListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            fillListeners.put(this, listenerSet);
        }

        listenerSet.addListener(listener);
    }

    public void removeFillListener(ValueListener listener) {
        assert isAttached();
        // The assertion expects an earlier add, but with assertions off a missing map simply
        // returns. When the last listener goes, the view's entry is removed, so removal never
        // leaves an empty set in the map.
        assert Assert2.check(fillListeners != null);

        if (fillListeners == null) {
            return;
        }

        ListenerSet listenerSet = (ListenerSet)fillListeners.get(this);
        if (listenerSet != null) {
            listenerSet.removeListener(listener);
            if (listenerSet.getListenerCount() == 0) {
                fillListeners.remove(this);
            }
        }
    }

    public FloatParameterRef createAlignXEvent() {
        assert isAttached();
        return new FloatParameterRef(this, getKind().getAlignXEventType());
    }

    public float getAlignX() {
        assert isAttached();
        return alignX;
    }

    public void setAlignX(float value) {
        assert isAttached();
        // Clamped to [0, 1] before storing (1.7 becomes 1.0, -0.2 becomes 0.0), so the range
        // assertions in setAlignXValue hold.
        setAlignXValue(Math.min(Math.max(value, 0.0f),1.0f));
    }

    /**
     * This protected entry point skips clamping, so its callers must already pass a value in [0,
     * 1].
     */
    protected void setAlignXValue(float value) {
        assert Assert2.check(value >= 0.0f);
        assert Assert2.check(value <= 1.0f);
        assert isAttached();
        // Exact float comparison: only a value that compares unequal counts as a change, and
        // listeners receive the new value, then the previous one.
        if (value != this.alignX) {
            final float prevValue = this.alignX;
            this.alignX = value;
            onAlignXChanged(prevValue);
            if (alignXListeners != null) {
                ListenerSet listenerSet = (ListenerSet)alignXListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(createAlignXEvent(), value, prevValue);
                }
            }
        }
    }

    protected void onAlignXChanged(float alignX) {
        assert isAttached();
    }

    public void addAlignXListener(ValueListener listener) {
        assert Assert2.check(listener != null);
        assert isAttached();
        assert Assert2.check(!isFrozen());

        if (alignXListeners == null) {
            alignXListeners = new HashMap();
        }

        ListenerSet listenerSet = (ListenerSet)alignXListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            alignXListeners.put(this, listenerSet);
        }

        listenerSet.addListener(listener);
    }

    public void removeAlignXListener(ValueListener listener) {
        assert isAttached();
        assert Assert2.check(alignXListeners != null);

        if (alignXListeners == null) {
            return;
        }

        ListenerSet listenerSet = (ListenerSet)alignXListeners.get(this);
        if (listenerSet != null) {
            listenerSet.removeListener(listener);
            if (listenerSet.getListenerCount() == 0) {
                alignXListeners.remove(this);
            }
        }
    }

    public FloatParameterRef createAlignYEvent() {
        assert isAttached();
        return new FloatParameterRef(this, getKind().getAlignYEventType());
    }

    public float getAlignY() {
        assert isAttached();
        return alignY;
    }

    public void setAlignY(float value) {
        assert isAttached();
        // Same clamping as setAlignX; alignY scales the leftover vertical space in
        // ImageView.paint.
        setAlignYValue(Math.min(Math.max(value, 0.0f),1.0f));
    }

    protected void setAlignYValue(float value) {
        assert Assert2.check(value >= 0.0f);
        assert Assert2.check(value <= 1.0f);
        assert isAttached();
        if (value != this.alignY) {
            final float prevValue = this.alignY;
            this.alignY = value;
            onAlignYChanged(prevValue);
            if (alignYListeners != null) {
                ListenerSet listenerSet = (ListenerSet)alignYListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(createAlignYEvent(), value, prevValue);
                }
            }
        }
    }

    protected void onAlignYChanged(float alignY) {
        assert isAttached();
    }

    public void addAlignYListener(ValueListener listener) {
        assert Assert2.check(listener != null);
        assert isAttached();
        assert Assert2.check(!isFrozen());

        if (alignYListeners == null) {
            alignYListeners = new HashMap();
        }

        ListenerSet listenerSet = (ListenerSet)alignYListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            alignYListeners.put(this, listenerSet);
        }

        listenerSet.addListener(listener);
    }

    public void removeAlignYListener(ValueListener listener) {
        assert isAttached();
        assert Assert2.check(alignYListeners != null);

        if (alignYListeners == null) {
            return;
        }

        ListenerSet listenerSet = (ListenerSet)alignYListeners.get(this);
        if (listenerSet != null) {
            listenerSet.removeListener(listener);
            if (listenerSet.getListenerCount() == 0) {
                alignYListeners.remove(this);
            }
        }
    }

    public BoolParameterRef createOwnsImageEvent() {
        assert isAttached();
        return new BoolParameterRef(this, getKind().getOwnsImageEventType());
    }

    public boolean isOwnsImage() {
        assert isAttached();
        return ownsImage;
    }

    public void setOwnsImage(boolean value) {
        assert isAttached();
        setOwnsImageValue(value);
    }

    /**
     * Changing ownership neither disposes nor keeps the image by itself; it only decides what
     * ImageView.dispose does later.
     */
    protected void setOwnsImageValue(boolean value) {
        assert isAttached();
        if (value != this.ownsImage) {
            final boolean prevValue = this.ownsImage;
            this.ownsImage = value;
            onOwnsImageChanged(prevValue);
            if (ownsImageListeners != null) {
                ListenerSet listenerSet = (ListenerSet)ownsImageListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(createOwnsImageEvent(), value, prevValue);
                }
            }
        }
    }

    protected void onOwnsImageChanged(boolean ownsImage) {
        assert isAttached();
    }

    public void addOwnsImageListener(ValueListener listener) {
        assert Assert2.check(listener != null);
        assert isAttached();
        assert Assert2.check(!isFrozen());

        if (ownsImageListeners == null) {
            ownsImageListeners = new HashMap();
        }

        ListenerSet listenerSet = (ListenerSet)ownsImageListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            ownsImageListeners.put(this, listenerSet);
        }

        listenerSet.addListener(listener);
    }

    public void removeOwnsImageListener(ValueListener listener) {
        assert isAttached();
        assert Assert2.check(ownsImageListeners != null);

        if (ownsImageListeners == null) {
            return;
        }

        ListenerSet listenerSet = (ListenerSet)ownsImageListeners.get(this);
        if (listenerSet != null) {
            listenerSet.removeListener(listener);
            if (listenerSet.getListenerCount() == 0) {
                ownsImageListeners.remove(this);
            }
        }
    }

    public BoolParameterRef createSmoothEvent() {
        assert isAttached();
        return new BoolParameterRef(this, getKind().getSmoothEventType());
    }

    public boolean isSmooth() {
        assert isAttached();
        return smooth;
    }

    public void setSmooth(boolean value) {
        assert isAttached();
        setSmoothValue(value);
    }

    /**
     * ImageView does not override onSmoothChanged; the flag is read afresh each time
     * paintScaledImage runs.
     */
    protected void setSmoothValue(boolean value) {
        assert isAttached();
        if (value != this.smooth) {
            final boolean prevValue = this.smooth;
            this.smooth = value;
            onSmoothChanged(prevValue);
            if (smoothListeners != null) {
                ListenerSet listenerSet = (ListenerSet)smoothListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(createSmoothEvent(), value, prevValue);
                }
            }
        }
    }

    protected void onSmoothChanged(boolean smooth) {
        assert isAttached();
    }

    public void addSmoothListener(ValueListener listener) {
        assert Assert2.check(listener != null);
        assert isAttached();
        assert Assert2.check(!isFrozen());

        if (smoothListeners == null) {
            smoothListeners = new HashMap();
        }

        ListenerSet listenerSet = (ListenerSet)smoothListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            smoothListeners.put(this, listenerSet);
        }

        listenerSet.addListener(listener);
    }

    public void removeSmoothListener(ValueListener listener) {
        assert isAttached();
        assert Assert2.check(smoothListeners != null);

        if (smoothListeners == null) {
            return;
        }

        ListenerSet listenerSet = (ListenerSet)smoothListeners.get(this);
        if (listenerSet != null) {
            listenerSet.removeListener(listener);
            if (listenerSet.getListenerCount() == 0) {
                smoothListeners.remove(this);
            }
        }
    }

    /**
     * Adds no invariant checks beyond the superclass's.
     */
    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
    }

    /**
     * Returns copy(), so cloning goes through ParameterCopier rather than a field-by-field
     * Object.clone.
     */
    @Override
    public Object clone() {
        return copy();
    }

}
