/*
 * Builds ready-to-use clip slots through a factory that creates the instance, attaches it to an
 * owner at an index, finishes initialization and asserts that the result is initialized.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;

public class ClipSlot extends BaseClipSlot implements ClipSlotType
{
    /**
     * The constructor is protected, so outside callers use this factory. It runs configure before
     * finishInit, then checks isInitialized when assertions are enabled.
     */
    public static ClipSlot create(ChildNode owner, int index)
    {
        ClipSlot clipSlot = new ClipSlot();
        clipSlot.configure(owner, index);
        clipSlot.finishInit();
        if (!ClipSlot.assertionsDisabled && !Preconditions.check(clipSlot.isInitialized()))
        {
            throw new AssertionError();
        }
        return clipSlot;
    }

    @Override
    public boolean isClipSlot()
    {
        return true;
    }

    protected ClipSlot()
    {
    }

    protected final void configure(ChildNode owner, int index)
    {
        super.setUp(owner, index);
        this.createModeEvent();
    }

    static final boolean assertionsDisabled;

    static
    {
        assertionsDisabled = !ClipSlot.class.desiredAssertionStatus();
    }
}
