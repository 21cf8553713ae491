/*
 * Holds three observable values, amount, shape and depth, each with a getter, a layered setter
 * chain, an empty change hook and a listener registry. A change only takes effect when the new
 * value differs. It is first passed to recordChange, then stored, then the hook runs, then that
 * instance's listeners get a fresh field view plus the new and old values. Listener sets live in
 * static HashMaps keyed by instance, so all instances share the maps, and dispose removes this
 * instance's entries. Amount is clamped to [0, 0.9], shape must be non-null, and depth has no
 * range check.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.FloatParameterView;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;

public abstract class AbstractShapedAmountValue extends ParameterValueBase implements ShapedAmountModel
{
    protected AbstractShapedAmountValue() {
    }

    protected final void finishInit() {
    }

    /**
     * Removes this instance's listener set from each shared static map before super.dispose, so no
     * entry for a disposed instance stays in the maps.
     */
    @Override
    public void dispose() {
        if (!assertionsDisabled && !Preconditions.check(!isDisposed())) throw new AssertionError();
        if (amountListeners != null) {
            amountListeners.remove(this);
        }
        if (shapeListeners != null) {
            shapeListeners.remove(this);
        }
        if (depthListeners != null) {
            depthListeners.remove(this);
        }
        super.dispose();
    }

    /**
     * The cast throws ClassCastException if the concrete subclass is not a ShapedAmountValue, and
     * every copy method below relies on it.
     */
    public ShapedAmountValue createCopy() {
        return (ShapedAmountValue) new ParameterCopier().copy((ShapedAmountValue) this);
    }

    public ShapedAmountValueType getType() {
        return ShapedAmountValueType.INSTANCE;
    }

    /**
     * Builds a new view over the amount field on each call; applyAmount passes one as the source
     * of every amount change event.
     */
    public DoubleParameterView createValueView() {
        if (!assertionsDisabled && !isAccessAllowed()) throw new AssertionError();
        return new DoubleParameterView(this, getType().amountField());
    }

    public double getAmount() {
        if (!assertionsDisabled && !isAccessAllowed()) throw new AssertionError();
        return amount;
    }

    /**
     * Final, so subclasses adjust behaviour through clampAndApplyAmount, applyAmount or
     * notifyAmountChanged instead of this entry point.
     */
    public final void setAmount(double amount2) {
        if (!assertionsDisabled && !isAccessAllowed()) throw new AssertionError();
        clampAndApplyAmount(amount2);
    }

    // The amount is kept within [0, 0.9].
    protected void clampAndApplyAmount(double amount2) {
        if (!assertionsDisabled && !isAccessAllowed()) throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed()) throw new AssertionError();
        // Worked cases: 1.4 becomes min(max(1.4, 0), 0.9) = 0.9, and -0.2 becomes 0.0; values
        // already in range pass unchanged.
        applyAmount(Math.min(Math.max(amount2, 0.0d), 0.9d));
    }

    /**
     * Callers must pass a value already in [0, 0.9]; the assertions check this, and
     * clampAndApplyAmount guarantees it.
     */
    protected void applyAmount(double amount2) {
        if (!assertionsDisabled && !Preconditions.check(amount2 >= 0.0d)) throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(amount2 <= 0.9d)) throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed()) throw new AssertionError();
        // An equal value records and fires nothing, so setting 0.9 twice notifies listeners once.
        if (amount2 != this.amount) {
            // recordChange runs before the field is written, so at that point amount still holds
            // the old value.
            recordChange(getType().amountField(), this, amount2);
            double oldAmount = this.amount;
            this.amount = amount2;
            notifyAmountChanged(oldAmount);
            // Listeners run after the subclass hook, so they see any state the hook updated.
            if (amountListeners != null) {
                ListenerSet l = (ListenerSet) amountListeners.get(this);
                if (l != null) {
                    l.fireValueChanged(createValueView(), amount2, oldAmount);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses, called after the field already holds the new value, with the
     * previous value as argument.
     */
    protected void notifyAmountChanged(double old) {
        if (!assertionsDisabled && !isAccessAllowed()) throw new AssertionError();
    }

    /**
     * Creates the shared map and this instance's ListenerSet on first use, so instances without
     * listeners occupy no map entry.
     */
    public void addAmountListener(ValueListener vl) {
        if (!assertionsDisabled && !Preconditions.check(vl != null)) throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed()) throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(!isDisposed())) throw new AssertionError();
        if (amountListeners == null) {
            amountListeners = new HashMap();
        }
        ListenerSet l = (ListenerSet) amountListeners.get(this);
        if (l == null) {
            l = new ListenerSet();
            amountListeners.put(this, l);
        }
        l.addListener(vl);
    }

    /**
     * Asserts the map exists, meaning some instance once had a listener; an instance with no set
     * is left alone, and a set that becomes empty is dropped from the map.
     */
    public void removeAmountListener(ValueListener vl) {
        if (!assertionsDisabled && !isAccessAllowed()) throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(amountListeners != null)) throw new AssertionError();
        if (amountListeners != null) {
            ListenerSet l = (ListenerSet) amountListeners.get(this);
            if (l != null) {
                l.removeListener(vl);
                if (l.getListenerCount() == 0) {
                    amountListeners.remove(this);
                }
            }
        }
    }

    /**
     * Builds a new ModeEvent over the shape field on each call; used as the source of shape change
     * events.
     */
    public ModeEvent createShapeView() {
        if (!assertionsDisabled && !isAccessAllowed()) throw new AssertionError();
        return new ModeEvent(this, getType().shapeField());
    }

    public ShapeMode getShape() {
        if (!assertionsDisabled && !isAccessAllowed()) throw new AssertionError();
        return shape;
    }

    /**
     * Final; calls go through applyShape and then applyShapeChange, two separate points subclasses
     * can override.
     */
    public final void setShape(ShapeMode shape2) {
        if (!assertionsDisabled && !isAccessAllowed()) throw new AssertionError();
        applyShape(shape2);
    }

    protected void applyShape(ShapeMode shape2) {
        if (!assertionsDisabled && !isAccessAllowed()) throw new AssertionError();
        applyShapeChange(shape2);
    }

    /**
     * Null is rejected by assertion; with assertions off, a null reaches shape2.equals and throws
     * NullPointerException.
     */
    protected void applyShapeChange(ShapeMode shape2) {
        if (!assertionsDisabled && !isAccessAllowed()) throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(shape2 != null)) throw new AssertionError();
        // Uses equals, so a distinct but equal ShapeMode counts as no change and fires nothing.
        if (!shape2.equals(shape)) {
            recordChange(getType().shapeField(), this, shape2);
            ShapeMode oldShape = shape;
            shape = shape2;
            onShapeChanged(oldShape);
            if (shapeListeners != null) {
                ListenerSet l = (ListenerSet) shapeListeners.get(this);
                if (l != null) {
                    l.fireValueChanged(createShapeView(), shape2, oldShape);
                }
            }
        }
    }

    protected void onShapeChanged(ShapeMode old) {
        if (!assertionsDisabled && !isAccessAllowed()) throw new AssertionError();
    }

    public void addShapeListener(ValueListener vl) {
        if (!assertionsDisabled && !Preconditions.check(vl != null)) throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed()) throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(!isDisposed())) throw new AssertionError();
        if (shapeListeners == null) {
            shapeListeners = new HashMap();
        }
        ListenerSet l = (ListenerSet) shapeListeners.get(this);
        if (l == null) {
            l = new ListenerSet();
            shapeListeners.put(this, l);
        }
        l.addListener(vl);
    }

    public void removeShapeListener(ValueListener vl) {
        if (!assertionsDisabled && !isAccessAllowed()) throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(shapeListeners != null)) throw new AssertionError();
        if (shapeListeners != null) {
            ListenerSet l = (ListenerSet) shapeListeners.get(this);
            if (l != null) {
                l.removeListener(vl);
                if (l.getListenerCount() == 0) {
                    shapeListeners.remove(this);
                }
            }
        }
    }

    /**
     * Builds a new view over the depth field on each call; used as the source of depth change
     * events.
     */
    public FloatParameterView createDepthView() {
        if (!assertionsDisabled && !isAccessAllowed()) throw new AssertionError();
        return new FloatParameterView(this, getType().depthField());
    }

    public float getDepth() {
        if (!assertionsDisabled && !isAccessAllowed()) throw new AssertionError();
        return depth;
    }

    /**
     * Protected, unlike the amount and shape setters, so depth can be changed only from subclasses
     * and this package.
     */
    protected void setDepth(float depth2) {
        if (!assertionsDisabled && !isAccessAllowed()) throw new AssertionError();
        setDepthInternal(depth2);
    }

    protected void setDepthInternal(float depth2) {
        if (!assertionsDisabled && !isAccessAllowed()) throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed()) throw new AssertionError();
        applyDepthChange(depth2);
    }

    /**
     * No range check: any float is stored. Equality uses !=, so setting 0.5f over 0.5f records and
     * fires nothing.
     */
    protected void applyDepthChange(float depth2) {
        if (!assertionsDisabled && !isAccessAllowed()) throw new AssertionError();
        if (depth2 != depth) {
            recordChange(getType().depthField(), this, depth2);
            float oldDepth = depth;
            depth = depth2;
            onDepthChanged(oldDepth);
            if (depthListeners != null) {
                ListenerSet l = (ListenerSet) depthListeners.get(this);
                if (l != null) {
                    l.fireValueChanged(createDepthView(), depth2, oldDepth);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses, called after depth is updated, with the previous depth.
     */
    protected void onDepthChanged(float old) {
        if (!assertionsDisabled && !isAccessAllowed()) throw new AssertionError();
    }

    /**
     * Same lazy creation as the amount listeners, using the depth map.
     */
    public void addDepthListener(ValueListener vl) {
        if (!assertionsDisabled && !Preconditions.check(vl != null)) throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed()) throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(!isDisposed())) throw new AssertionError();
        if (depthListeners == null) {
            depthListeners = new HashMap();
        }
        ListenerSet l = (ListenerSet) depthListeners.get(this);
        if (l == null) {
            l = new ListenerSet();
            depthListeners.put(this, l);
        }
        l.addListener(vl);
    }

    /**
     * Same removal rules as the amount listeners: an empty set is dropped from the depth map.
     */
    public void removeDepthListener(ValueListener vl) {
        if (!assertionsDisabled && !isAccessAllowed()) throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(depthListeners != null)) throw new AssertionError();
        if (depthListeners != null) {
            ListenerSet l = (ListenerSet) depthListeners.get(this);
            if (l != null) {
                l.removeListener(vl);
                if (l.getListenerCount() == 0) {
                    depthListeners.remove(this);
                }
            }
        }
    }

    /**
     * All type getters below return the getType() singleton, and all copy methods return
     * createCopy().
     */
    @Override
    public ContainerType getContainerType() {
        return getType();
    }

    @Override
    public Container copyContainer() {
        return createCopy();
    }

    @Override
    public ParameterValueBaseType getParameterValueBaseType() {
        return getType();
    }

    @Override
    public ParameterValueBase copyParameterValueBase() {
        return createCopy();
    }

    @Override
    public ParameterObjectType getParameterObjectType() {
        return getType();
    }

    @Override
    public ParameterObject copyParameterObject() {
        return createCopy();
    }

    @Override
    public StoredObjectType getStoredObjectType() {
        return getType();
    }

    @Override
    public StoredObject copyStoredObject() {
        return createCopy();
    }

    @Override
    public SerializableObject copySerializableObject() {
        return createCopy();
    }

    @Override
    public SerializableObjectType getSerializableObjectType() {
        return getType();
    }

    @Override
    public ClipView getClipView() {
        return getType();
    }

    @Override
    public DeviceView copyDeviceView() {
        return createCopy();
    }

    @Override
    public ConfigFactory getConfigFactory() {
        return getType();
    }

    @Override
    public DocumentObject copyDocumentObject() {
        return createCopy();
    }

    @Override
    public Controller getController() {
        return getType();
    }

    @Override
    public HandleRef copyHandleRef() {
        return createCopy();
    }

    @Override
    public AbstractNode copyNode() {
        return createCopy();
    }

    @Override
    public NodeType getNodeType() {
        return getType();
    }

    @Override
    public Object clone() {
        return createCopy();
    }

    /**
     * Starts at 0.0, inside the [0, 0.9] range that applyAmount asserts.
     */
    protected double amount = 0.0d;
    /**
     * Starts non-null, matching the non-null rule that applyShapeChange asserts for new shapes.
     */
    protected ShapeMode shape = ShapeMode.RECTANGULAR;
    protected float depth = 0.0f;
    /**
     * Static, so one map per field serves every instance and is keyed by instance; these are plain
     * HashMaps with no synchronization here.
     */
    private static HashMap amountListeners;
    private static HashMap shapeListeners;
    private static HashMap depthListeners;

    /**
     * Fixed once when the class initialises; when true, the && short-circuits and every check is
     * skipped, including the Preconditions.check calls.
     */
    static final boolean assertionsDisabled = !AbstractShapedAmountValue.class.desiredAssertionStatus();
}
