package unnamed;

/**
 * An observable item that can be placed in a category.
 */
public interface Observable7 {
}
