package unnamed;

/**
 * An object whose state is brought up to date by update; each update counts.
 */
public abstract class StateObject extends com.drarovan.ramona.core.AbstractNode {

    private int updateCount;

    protected void update() {
        // Counts every call; a subclass that overrides update must call super to keep the count.
        updateCount++;
    }

    protected abstract void postUpdate();

    public int getUpdateCount() {
        return updateCount;
    }
}
