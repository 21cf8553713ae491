package unnamed;

import com.drarovan.ramona.expression.eval.EvaluationContext;

/**
 * A grid device with its content, seen through each of its model views, and the evaluation
 * context that its expressions run in.
 */
public interface GridDeviceModel
{
    boolean supportsGrid();

    boolean requiresContent();

    com.drarovan.ramona.core.PropertyRef getView();

    EvaluationContext getEvaluator();

    ParameterType9 asParameterType();

    com.drarovan.ramona.core.Container asContainer();

    NodeFacet asNodeFacet();

    AbstractItem asAbstractItem();

    DescriptorKind asDescriptorKind();

    BaseObject6 asBaseObject();

    Context2 asContext();

    Component asComponent();

    TypeInfo2 asTypeInfo();

    CopyView asCopyView();

    com.drarovan.ramona.core.AbstractNode asNode();

    ParameterSource3 asParameterSource();

    Object clone();
}
