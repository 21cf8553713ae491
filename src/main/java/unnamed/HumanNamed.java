/*
 * Requires one method that returns a name meant for people to read.
 */
package unnamed;

public interface HumanNamed {
    String getHumanFriendlyName();
}
