package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.BoolParameterValue;

/**
 * The settings of an editor: whether its layer list is shown, the items of its toolbar and the
 * settings of its ruler.
 */
public class EditorSettings
{
    public BoolParameterRef getBoolParam()
    {
        return layerListVisible;
    }

    public List<ActionItem> getItems()
    {
        // Callers get a read-only view. Items are added only through addItem, and they keep their
        // order.
        return Collections.unmodifiableList(items);
    }

    public void addItem(final ActionItem item)
    {
        // A null item is refused only when assertions are enabled.
        assert Preconditions.check(item != null);
        items.add(item);
    }

    public RulerSettings getRuler()
    {
        return ruler;
    }

    /**
     * The layer list starts hidden.
     */
    private final BoolParameterRef layerListVisible = new BoolParameterValue(this, "layer_list_visible", false);
    private final List<ActionItem> items = new ArrayList<>();
    private final RulerSettings ruler = new RulerSettings();
}
