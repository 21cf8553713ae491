/*
 * Package-private enum with three constants: UNDEFINED, ON and OFF.
 */
package unnamed;

enum TriStateFlag {
    UNDEFINED, ON, OFF;
}
