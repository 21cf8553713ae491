package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.AbstractNode2;
import com.drarovan.ramona.core.ParamValue;

import java.util.List;

/**
 * Base of a value bound across the child nodes of one element: it keeps the value the nodes have
 * in common (or that they are mixed), writes a new value to all of them, and refreshes the common
 * value when an update ends.
 */
public abstract class MultiValueBinding extends AbstractNode2 implements MultiValueView
{
    /** Index of the child of each node that holds the value, or -1 when a provider reads it. */
    protected int index = -1;

    /** Run after every refresh of the common value, when set. */
    protected Runnable updateToken;

    private BaseElement element;
    /**
     * A flag, not a count: one finish ends any number of beginUpdate calls.
     */
    private boolean updating;
    private int blockDepth;
    private boolean mixed;
    private ParamValue commonValue;

    protected MultiValueBinding()
    {
    }

    protected void setElement(final BaseElement element)
    {
        this.element = element;
    }

    public BaseElement getElement()
    {
        return element;
    }

    /** The nodes the value is bound across: the children of the element. */
    public List getNodes()
    {
        // Throws NullPointerException until setElement has given an element.
        return element.getChildren();
    }

    /** Starts setting the binding up; {@link #finish()} ends it. */
    protected void beginUpdate()
    {
        updating = true;
    }

    /** Ends the set-up and reads the common value of the nodes. */
    protected void finish()
    {
        // Cleared before refreshing, so the binding is already valid while refreshValue runs.
        updating = false;
        refreshValue();
    }

    public boolean isValid()
    {
        return element != null && !updating;
    }

    public boolean isMixed()
    {
        return mixed;
    }

    protected void setMixed(final boolean mixed)
    {
        this.mixed = mixed;
    }

    public ParamValue getCommonValue()
    {
        return commonValue;
    }

    protected void setCommonValue(final ParamValue value)
    {
        commonValue = value;
    }

    /** Writes the value to every node and reads the common value again. */
    public void setValue(final Object value)
    {
        // Checked only with assertions enabled; needs an element and no set-up in progress.
        assert isValid();
        applyValue(value);
        // The common value is read back from the nodes, not taken from value.
        refreshValue();
    }

    /** Opens a block of writes; blocks nest. */
    protected void beginUpdateBlock(final boolean refresh)
    {
        blockDepth++;
    }

    /** Closes a block of writes; the outermost one reads the common value again when refresh is set. */
    protected void endUpdateBlock(final boolean refresh)
    {
        assert blockDepth > 0;
        // Only the outermost close may refresh, and only its own flag counts: begin, begin,
        // end(true), end(false) gives no refresh.
        blockDepth--;
        if (blockDepth == 0 && refresh)
        {
            refreshValue();
        }
    }

    /** Sets the node that owns this binding, under the given field. */
    public void writeValue(final ChangeContext field, final AbstractNode owner)
    {
        setParent(field, owner);
    }

    /** Reads the common value of the nodes into {@link #getCommonValue()} and {@link #isMixed()}. */
    public abstract void refreshValue();

    protected abstract void applyValue(Object value);

    public abstract ParamValue[] getValues();
}
