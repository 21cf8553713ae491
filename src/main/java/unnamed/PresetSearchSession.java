package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A search for presets of a device: all presets found, the category and creator filters, and the
 * presets that pass the selected filters.
 */
public class PresetSearchSession
{
    public PresetSearchSession()
    {
        // Changing the selection of either filter reruns the filtering.
        final ValueListener refilter = event -> update();
        categories.addSelectionListener(refilter);
        creators.addSelectionListener(refilter);
    }

    public PresetList getPresets()
    {
        return presets;
    }

    public CategoryList getCategories()
    {
        return categories;
    }

    public PresetCreatorList getCreators()
    {
        return creators;
    }

    /**
     * Sets the presets to search; the filters offer their categories and creators.
     */
    public void setAllPresets(final List<Preset> found)
    {
        // Copied, so later changes to the caller's list do not change the search.
        allPresets = new ArrayList<>(found);
        // LinkedHashSet drops duplicates and keeps first-seen order. For example, categories Bass,
        // Pad, Bass give Bass, Pad.
        final Set<String> categoryNames = new LinkedHashSet<>();
        final Set<String> creatorNames = new LinkedHashSet<>();
        for (final Preset preset : allPresets)
        {
            categoryNames.add(preset.getCategory());
            creatorNames.add(preset.getCreator());
        }
        categories.setItems(toCategories(categoryNames));
        creators.setItems(toCategories(creatorNames));
        // Filters the new presets against the current selections.
        update();
    }

    private static List<Category> toCategories(final Set<String> names)
    {
        final List<Category> list = new ArrayList<>();
        for (final String name : names)
            list.add(new Category(name));
        return list;
    }

    private void update()
    {
        final Category category = categories.getSelectedItem();
        final Category creator = creators.getSelectedItem();
        final List<Preset> matching = new ArrayList<>();
        for (final Preset preset : allPresets)
        {
            // A list's any item lets every preset through; otherwise the names must match exactly.
            if ((category == categories.getAnyItem() || category.getName().equals(preset.getCategory()))
                && (creator == creators.getAnyItem() || creator.getName().equals(preset.getCreator())))
                matching.add(preset);
        }
        presets.setItems(matching);
    }

    /**
     * Empty until setAllPresets is called, so an update before then gives no presets.
     */
    private List<Preset> allPresets = new ArrayList<>();
    private final PresetList presets = new PresetList();
    private final CategoryList categories = new CategoryList();
    private final PresetCreatorList creators = new PresetCreatorList();
}
