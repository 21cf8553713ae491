package unnamed;

/**
 * A device seen through each of its model views.
 */
public interface DeviceModelViews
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

    /**
     * Declared public here so callers can clone any view without a cast, since Object.clone is
     * otherwise protected.
     */
    Object clone();
}
