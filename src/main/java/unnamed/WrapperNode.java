/*
 * Item wrapper whose constructor hands the given ItemInfo to its base.
 */
package unnamed;

public class WrapperNode extends com.drarovan.ramona.core.ItemWrapper {

    public WrapperNode(ItemInfo item) {
        super(item);
    }
}
