package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.ModeEvent;

/**
 * The base marker: what every marker model is. It gives views of its clip, dot style and colour,
 * its descriptor under the descriptor roles and a copy of itself under the node roles.
 */
public interface MarkerModel {

    /**
     * Clip and dot style come as mode events, the colour as a double view.
     */
    ModeEvent getClipParameter();

    ModeEvent getDotStyleParameter();

    DoubleParameterView getColorParameter();

    /**
     * The getDomain methods give the descriptor, each under one descriptor role.
     */
    ParameterType9 getDomainRef();

    /**
     * The getCopy methods give a copy of the marker, each under one node role.
     */
    Container getCopyRef();

    IntParameterHandle getDomainView();

    AbstractDocumentObject getCopyObject();

    IndexTag getDomainAlt();

    Handle getCopyAlt();

    AbstractNode getCopyNode();

    ParameterSource3 getDomainSource();

    SourceRef getClipKey();
}
