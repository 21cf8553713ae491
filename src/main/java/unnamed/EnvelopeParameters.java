package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;

/**
 * The settings of an envelope: its interpolation curves, flags, exponent and length, its
 * descriptor under the names its users ask for, and copies of it.
 */
public interface EnvelopeParameters
{
    CurveType getStartInterpolation();

    CurveType getEndInterpolation();

    boolean isReversed();

    boolean isWrapping();

    boolean isSmoothed();

    boolean isEnabled();

    DoubleParameterView createExponentEvent();

    boolean isMirrored();

    boolean isClipped();

    int getLength();

    /**
     * The getters from here on give the envelope's event source, descriptor and copies under the
     * types its callers ask for.
     */
    Container toEventSource();

    ChangeContext getCustomContext();

    AbstractDocumentObject2 getOwnerCopy();

    IntParameterHandle getDefaultContext();

    AbstractDocumentObject getTypedCopy();

    IndexTag getNamedContext();

    Handle getCopyFactory();

    AbstractNode getParameterEvents();

    ParameterSource3 getSupplierContext();

    BaseObject8 getSourceValue();
}
