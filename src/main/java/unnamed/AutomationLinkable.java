package unnamed;

/**
 * Something a binding can hold as its automation.
 */
public interface AutomationLinkable
{
}
