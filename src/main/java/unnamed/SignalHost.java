package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A signal node that gives its descriptor, copies of itself and its sources and targets under the
 * names its users ask for.
 */
public interface SignalHost
{
    /**
     * Methods come in families, paramIds, snapshot and each source or target, each offered under
     * the type its user asks for.
     */
    DoubleParameterHandle paramIdsAsHandle();

    Container snapshotAsContainer();

    ParamHost paramIdsAsParamHost();

    ObjectNode snapshotAsObjectNode();

    ValueHost paramIdsAsValueHost();

    AbstractParameterBase snapshotAsParameterBase();

    SourceHost paramIdsAsSourceHost();

    ModHost snapshotAsModHost();

    ItemContext paramIdsAsItemContext();

    RuleResult snapshotAsRuleResult();

    Hub paramIdsAsHub();

    RuleMatch snapshotAsRuleMatch();

    AbstractNode snapshotAsNode();

    BaseContext paramIdsAsContext();

    /**
     * Reset, clock and route target share Modulatable; the other sources share ClipRef, and the
     * event ends PortRef.
     */
    Modulatable resetSourceAsModulatable();

    ParamRef stateSourceAsParamRef();

    Modulatable clockSourceAsModulatable();

    PortRef eventTargetAsPortRef();

    PortRef eventSourceAsPortRef();

    ClipRef monitorSourceAsClipRef();

    Modulatable routeTargetAsModulatable();

    ClipRef gateSourceAsClipRef();

    ClipRef panSourceAsClipRef();

    ClipRef levelSourceAsClipRef();

    ClipRef sideChainAsClipRef();

    ClipRef auxSourceAsClipRef();

    ClipRef mainSourceAsClipRef();
}
