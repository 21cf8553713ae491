package unnamed;

/**
 * A control with enabled flag, alignment and editor type: the concrete class of
 * {@link AbstractPropertyControl}, created by {@link PropertyControlType}.
 */
public class PropertyControl extends AbstractPropertyControl implements Handle
{
    /**
     * Created by PropertyControlType.createNode.
     */
    public PropertyControl()
    {
    }
}
