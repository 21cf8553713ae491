package unnamed;

/**
 * A lane that shows and edits one note control.
 */
public interface ControlLane
{
    /**
     * The model whose values the lane shows and edits.
     */
    ControlLaneModel getModel();

    ControlLaneModel.Kind getControlKind();
}
