/*
 * Adds no members to NamedElement; it only gives that type this name.
 */
package unnamed;

public interface Nameable extends NamedElement {
}
