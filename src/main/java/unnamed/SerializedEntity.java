/*
 * Abstract SerialNode that only passes its IndexProvider to the superclass.
 */
package unnamed;

public abstract class SerializedEntity extends SerialNode {

    public SerializedEntity(final com.drarovan.base.serial.IndexProvider indexProvider) {
        super(indexProvider);
    }

}
