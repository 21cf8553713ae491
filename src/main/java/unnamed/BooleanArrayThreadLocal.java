/*
 * Gives each thread its own one-element boolean array, initially false.
 */
package unnamed;

class BooleanArrayThreadLocal extends ThreadLocal {
    
    protected boolean[] createFlags() {
        return new boolean[] {false};
    }

    @Override
    protected Object initialValue() {
        return createFlags();
    }

}
