package unnamed;

/**
 * The context a matcher is created in.
 */
public interface MatchContext {
}
