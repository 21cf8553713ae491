package unnamed;

/**
 * A device with enabled and visible flags, seen through each of its model views.
 */
public interface FlagDeviceModel
{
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
