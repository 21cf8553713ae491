package unnamed;

import com.drarovan.flt.document.core.master.ParamRef;

/**
 * An automation point kept in a clip slot, bound to a parameter.
 */
public interface AutomationPoint
{
    /**
     * The parameter that the point's automation writes to.
     */
    ParamRef getTarget();

    /** Moves the point's end to the position its parameter now has. */
    void setEndPosition();
}
