/*
 * Tree node for a category. The create factory builds it in a fixed order: init sets the context
 * and runs setupNode, then completeInit runs and an initialized state is asserted. After that the
 * node takes CategoryData, reports that data's entry count as its item count, hands out Slot
 * objects as slot views, and accepts drops whose object reports itself droppable.
 */
package unnamed;

public class CategoryNode extends TreeNode implements CategoryElement
{
    protected CategoryNode()
    {
    }

    protected final void init(NodeContext context)
    {
        super.setContext(context);
        setupNode();
    }

    public static CategoryNode create(NodeContext context)
    {
        CategoryNode categoryNode = new CategoryNode();
        // init must run before completeInit. The constructor is protected, so instances come from
        // this factory or from subclasses.
        categoryNode.init(context);
        categoryNode.completeInit();
        assert NodeStates.isInitialized(categoryNode.getState());
        return categoryNode;
    }

    @Override
    protected NodeDescriptor getDescriptor()
    {
        return NodeDescriptors.CATEGORY;
    }

    @Override
    public String getTypeId()
    {
        return "category";
    }

    @Override
    public NodeKind getKind()
    {
        return NodeKind.CATEGORY;
    }

    protected Slot createSlot(int predecessor, int successor)
    {
        return Slot.create(predecessor, successor, this);
    }

    @Override
    protected boolean setData(NodeData data)
    {
        // Any other data type is refused, and the current CategoryData is kept.
        if (!(data instanceof CategoryData)) {
            return false;
        }
        categoryData = (CategoryData) data;
        return true;
    }

    @Override
    protected int getItemCount()
    {
        // Needs a successful setData first, because categoryData is null until then.
        return categoryData.getEntryCount();
    }

    @Override
    protected SlotView createSlotView(int predecessor, int successor)
    {
        // Routes through createSlot, so a subclass overriding createSlot changes the views
        // returned here too.
        return createSlot(predecessor, successor);
    }

    @Override
    protected boolean acceptsDrop(DragObject dragObject)
    {
        return dragObject.isDroppable();
    }

    private CategoryData categoryData;
}
