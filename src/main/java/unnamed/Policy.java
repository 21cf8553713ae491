package unnamed;

/**
 * A policy that decides how a setting source applies its values.
 */
public interface Policy {
}
