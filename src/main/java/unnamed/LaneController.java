package unnamed;

import com.drarovan.ramona.core.ItemContainer;

/**
 * Controls one model of a timeline document's lanes (its lanes or its fades).
 */
public class LaneController
{
    public LaneController(final ItemContainer model)
    {
        // A null model is rejected only when assertions are enabled.
        assert Preconditions.check(model != null);
        this.model = model;
    }

    public ItemContainer getModel()
    {
        return model;
    }

    private final ItemContainer model;
}
