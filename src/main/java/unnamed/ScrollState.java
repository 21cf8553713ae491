/*
 * A ScrollStateBase subtype that declares no members of its own.
 */
package unnamed;

public interface ScrollState extends ScrollStateBase { }
