package unnamed;

/**
 * An object of the model whose node tree is managed as a whole: loaded, traversed and handed to a
 * document.
 */
public abstract class ManagedObject extends com.drarovan.ramona.core.ModelObject {

    /**
     * Abstract with a protected constructor, so only subclasses are created.
     */
    protected ManagedObject() {
    }
}
