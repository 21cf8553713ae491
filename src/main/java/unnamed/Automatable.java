package unnamed;

/**
 * Marker interface that adds no members to AutomationTarget.
 */
public interface Automatable extends AutomationTarget {
}
