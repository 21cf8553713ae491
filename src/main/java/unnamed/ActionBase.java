package unnamed;

/**
 * What a widget does with a pointer event on one of its areas.
 */
public abstract class ActionBase
{
    protected ActionBase()
    {
    }
}
