package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories a preset search can filter by, with an "any" entry and the selected one; selection
 * listeners are told when the selection changes.
 */
public class CategoryList
{
    public CategoryList(final String anyName)
    {
        this.anyItem = new Category(anyName);
        // A new list has no items and has the any entry selected.
        this.selection.setValue(anyItem);
    }

    public CategoryList()
    {
        this("Any");
    }

    public List<Category> getItems()
    {
        return items;
    }

    public void setItems(final List<Category> categories)
    {
        // Copied, so later changes to the caller's list do not reach this one.
        items = new ArrayList<>(categories);
        // Matched by identity; a new Category with the same name as the selected one does not keep
        // the selection.
        if (!items.contains(getSelectedItem()))
            select(anyItem);
    }

    public Category getAnyItem()
    {
        return anyItem;
    }

    public Category getSelectedItem()
    {
        return selection.getValue();
    }

    public void select(final Category category)
    {
        // Only the any entry or a category in the current items may be selected.
        assert Preconditions.check(category == anyItem || items.contains(category));
        selection.setValue(category);
    }

    public void addSelectionListener(final ValueListener listener)
    {
        selection.addListener(listener);
    }

    public void removeSelectionListener(final ValueListener listener)
    {
        selection.removeListener(listener);
    }

    private List<Category> items = new ArrayList<>();
    private final Category anyItem;
    private final ObservedValue<Category> selection = new ObservedValue<>(null);
}
