/*
 * Eight note expression kinds; their ordinals follow the declaration order.
 */
package unnamed;

public enum NoteExpressionType {
    CHANCE,
    VELOCITY,
    GAIN,
    PAN,
    TRANSPOSE,
    TIMBRE,
    FORMANT,
    PRESSURE;
}
