package unnamed;

/**
 * A parameter node as the other levels of the program see it: its owner, context and kind under
 * their roles, and a copy of itself under the copy roles.
 */
public interface ParameterNodeView
{
    /**
     * The owner is given under four roles, the context and kind under the others.
     */
    NameRefView ownerAsNameRefView();

    SourceRef ownerAsSourceRef();

    ModulationSource ownerAsModulationSource();

    OwnerCore ownerAsOwnerCore();

    Core getCore();

    ManagedObject contextAsManagedObject();

    CoreHandle getCoreHandle();

    ElementType getElementType();

    ConfigFactory getTypeAsConfigFactory();

    Controller getTypeAsController();

    TypeInfo getTypeInfo();

    /**
     * Copies are given under two roles only.
     */
    ModulationSource copyAsModulationSource();

    HandleRef copyAsHandleRef();
}
