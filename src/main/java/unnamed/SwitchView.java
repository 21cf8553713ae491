package unnamed;

/**
 * A copy of a switch; the runtime class of such copies implements it.
 */
public interface SwitchView
{
}
