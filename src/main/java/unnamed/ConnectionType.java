/*
 * Describes the connection type: a singleton that owns the four coordinate descriptors and maps
 * numeric parameter ids to the matching Connection members. Generic parameter and container calls
 * are cast to Connection and sent to one of six id-switching methods. Those methods handle ids
 * 7604 and 7614 to 7617 and pass any other id to the superclass. Store writes fields directly, set
 * and update go through the connection's setters and update methods with change events, and
 * listener calls go to the per-coordinate add and remove methods. Descriptors are built on first
 * request and cached in static fields.
 */
package unnamed;

import java.util.List;

public class ConnectionType extends Context2 {
    public static final ConnectionType INSTANCE;
    private static DoubleParameter startXDescriptor;
    private static DoubleParameter startYDescriptor;
    private static DoubleParameter endXDescriptor;
    private static DoubleParameter endYDescriptor;

    static {
        INSTANCE = new ConnectionType();
        ConnectionType.startXDescriptor = null;
        ConnectionType.startYDescriptor = null;
        ConnectionType.endXDescriptor = null;
        ConnectionType.endYDescriptor = null;
    }

    /**
     * Private, so INSTANCE is the only instance; it passes the name connection_widget and 2088 to
     * Context2.
     */
    private ConnectionType() {
        super("connection_widget", 2088);
    }

    @Override
    public void configure() {
        this.applyConfiguration(Context2.DEFAULT_CONFIGURATION);
    }

    @Override
    protected void collectParameters(final List list) {
        // The superclass parameters come first; addParameter is then called for the coordinates in
        // start x, start y, end x, end y order.
        super.collectParameters(list);
        this.addParameter(this.getStartXDescriptor(), list);
        this.addParameter(this.getStartYDescriptor(), list);
        this.addParameter(this.getEndXDescriptor(), list);
        this.addParameter(this.getEndYDescriptor(), list);
    }

    @Override
    public void completeConfiguration() {
        super.completeConfiguration();
    }

    @Override
    public Class getInstanceClass() {
        return Connection.class;
    }

    /**
     * Called by createNode; each call gives a new Connection.
     */
    protected Connection createConnection() {
        return new Connection();
    }

    @Override
    public boolean isInstantiable() {
        return true;
    }

    /**
     * Delegates to Connection.getDefaultInstance; getDefaultNode returns the same object.
     */
    public Connection getDefaultConnection() {
        return Connection.getDefaultInstance();
    }

    @Override
    public boolean isAbstract() {
        return false;
    }

    /**
     * Creates the descriptor on the first call and reuses it afterwards. Its id 7614 is the one
     * the switches below match for start x, and its 0.0 default matches the field's initial value.
     */
    public DoubleParameter getStartXDescriptor() {
        if (ConnectionType.startXDescriptor == null) {
            ConnectionType.startXDescriptor = new DoubleParameter("start_x", 7614, ConnectionType.INSTANCE, 0.0, 394, null, null);
        }
        assert Assert2.check(ConnectionType.startXDescriptor != null);
        return ConnectionType.startXDescriptor;
    }

    /**
     * Same lazy pattern; 7615 is the id the switches use for start y, and 7616 and 7617 below are
     * end x and end y.
     */
    public DoubleParameter getStartYDescriptor() {
        if (ConnectionType.startYDescriptor == null) {
            ConnectionType.startYDescriptor = new DoubleParameter("start_y", 7615, ConnectionType.INSTANCE, 0.0, 394, null, null);
        }
        assert Assert2.check(ConnectionType.startYDescriptor != null);
        return ConnectionType.startYDescriptor;
    }

    public DoubleParameter getEndXDescriptor() {
        if (ConnectionType.endXDescriptor == null) {
            ConnectionType.endXDescriptor = new DoubleParameter("end_x", 7616, ConnectionType.INSTANCE, 0.0, 394, null, null);
        }
        assert Assert2.check(ConnectionType.endXDescriptor != null);
        return ConnectionType.endXDescriptor;
    }

    public DoubleParameter getEndYDescriptor() {
        if (ConnectionType.endYDescriptor == null) {
            ConnectionType.endYDescriptor = new DoubleParameter("end_y", 7617, ConnectionType.INSTANCE, 0.0, 394, null, null);
        }
        assert Assert2.check(ConnectionType.endYDescriptor != null);
        return ConnectionType.endYDescriptor;
    }

    /**
     * Writes fields directly, with no change check, hook or listener event, unlike setDoubleValue
     * and updateDoubleValue. Id 0 fails the assertion. Example: n = 7616 sets connection.endX,
     * while an unlisted id goes to the superclass storeParameterValue.
     */
    protected void storeDoubleValue(final Connection connection, final int n, final double value) {
        assert Assert2.check(connection != null);
        assert Assert2.check(n != 0);
        switch (n) {
            case 7604: {
                connection.baseValue = value;
                break;
            }
            case 7614: {
                connection.startX = value;
                break;
            }
            case 7615: {
                connection.startY = value;
                break;
            }
            case 7616: {
                connection.endX = value;
                break;
            }
            case 7617: {
                connection.endY = value;
                break;
            }
            default: {
                // Falls back to the superclass methods by name, which throw for an id nobody
                // handles.
                super.storeParameterValue(connection, n, value);
                break;
            }
        }
    }

    /**
     * Reads through the getters, so each call asserts access on the connection. Unknown ids go to
     * the superclass getParameterValue, not to this class's override, so the call cannot loop back
     * here.
     */
    public double loadDoubleValue(final Connection connection, final int n) {
        assert Assert2.check(connection != null);
        assert Assert2.check(n != 0);
        switch (n) {
            case 7604: {
                return connection.getBaseValue();
            }
            case 7614: {
                return connection.getStartX();
            }
            case 7615: {
                return connection.getStartY();
            }
            case 7616: {
                return connection.getEndX();
            }
            case 7617: {
                return connection.getEndY();
            }
            default: {
                return super.getParameterValue(connection, n);
            }
        }
    }

    /**
     * Goes through the public setters; for the coordinate ids these forward to
     * AbstractConnection's update methods, which fire events only on a real change.
     */
    public void setDoubleValue(final Connection connection, final int n, final double value) {
        assert Assert2.check(connection != null);
        assert Assert2.check(n != 0);
        switch (n) {
            case 7604: {
                connection.setBaseValue(value);
                break;
            }
            case 7614: {
                connection.setStartX(value);
                break;
            }
            case 7615: {
                connection.setStartY(value);
                break;
            }
            case 7616: {
                connection.setEndX(value);
                break;
            }
            case 7617: {
                connection.setEndY(value);
                break;
            }
            default: {
                super.setParameterValue(connection, n, value);
                break;
            }
        }
    }

    /**
     * Calls the protected update methods directly, which is allowed because ConnectionType is in
     * the same package. For the coordinate ids this gives the same result as setDoubleValue, since
     * those setters only forward to these methods.
     */
    public void updateDoubleValue(final Connection connection, final int n, final double value) {
        assert Assert2.check(connection != null);
        assert Assert2.check(n != 0);
        switch (n) {
            case 7604: {
                connection.updateBaseValue(value);
                break;
            }
            case 7614: {
                connection.updateStartX(value);
                break;
            }
            case 7615: {
                connection.updateStartY(value);
                break;
            }
            case 7616: {
                connection.updateEndX(value);
                break;
            }
            case 7617: {
                connection.updateEndY(value);
                break;
            }
            default: {
                super.updateParameterValue(connection, n, value);
                break;
            }
        }
    }

    /**
     * Routes to the per-coordinate add methods, which assert a non-null listener and a connection
     * that is not disposed.
     */
    public void addValueListener(final Connection connection, final int n, final ValueListener valueListener) {
        assert Assert2.check(connection != null);
        assert Assert2.check(n != 0);
        switch (n) {
            case 7604: {
                connection.addBaseValueListener(valueListener);
                break;
            }
            case 7614: {
                connection.addStartXListener(valueListener);
                break;
            }
            case 7615: {
                connection.addStartYListener(valueListener);
                break;
            }
            case 7616: {
                connection.addEndXListener(valueListener);
                break;
            }
            case 7617: {
                connection.addEndYListener(valueListener);
                break;
            }
            default: {
                super.addParameterListener(connection, n, valueListener);
                break;
            }
        }
    }

    /**
     * Routes to the per-coordinate remove methods, which drop a connection's map entry once its
     * last listener is gone.
     */
    public void removeValueListener(final Connection connection, final int n, final ValueListener valueListener) {
        assert Assert2.check(connection != null);
        assert Assert2.check(n != 0);
        switch (n) {
            case 7604: {
                connection.removeBaseValueListener(valueListener);
                break;
            }
            case 7614: {
                connection.removeStartXListener(valueListener);
                break;
            }
            case 7615: {
                connection.removeStartYListener(valueListener);
                break;
            }
            case 7616: {
                connection.removeEndXListener(valueListener);
                break;
            }
            case 7617: {
                connection.removeEndYListener(valueListener);
                break;
            }
            default: {
                super.removeParameterListener(connection, n, valueListener);
                break;
            }
        }
    }

    /**
     * The component overrides cast their argument to Connection before dispatch, so any other
     * component type throws ClassCastException.
     */
    @Override
    public void removeParameterListener(final Component component, final int n, final ValueListener valueListener) {
        this.removeValueListener((Connection) component, n, valueListener);
    }

    @Override
    public void addParameterListener(final Component component, final int n, final ValueListener valueListener) {
        this.addValueListener((Connection) component, n, valueListener);
    }

    @Override
    public void updateParameterValue(final Component component, final int n, final double value) {
        this.updateDoubleValue((Connection) component, n, value);
    }

    @Override
    public void setParameterValue(final Component component, final int n, final double value) {
        this.setDoubleValue((Connection) component, n, value);
    }

    @Override
    public double getParameterValue(final Component component, final int n) {
        return this.loadDoubleValue((Connection) component, n);
    }

    @Override
    protected void storeParameterValue(final Component component, final int n, final double value) {
        this.storeDoubleValue((Connection) component, n, value);
    }

    /**
     * Returns the shared default connection, not a fresh one; createNode is the path that builds
     * new instances.
     */
    @Override
    public com.drarovan.ramona.core.AbstractNode getDefaultNode() {
        return this.getDefaultConnection();
    }

    /**
     * The container overrides mirror the component ones: the same cast to Connection and the same
     * dispatch by id.
     */
    @Override
    public void removeContainerListener(final com.drarovan.ramona.core.Container container, final int n, final ValueListener valueListener) {
        this.removeValueListener((Connection) container, n, valueListener);
    }

    @Override
    public void addContainerListener(final com.drarovan.ramona.core.Container container, final int n, final ValueListener valueListener) {
        this.addValueListener((Connection) container, n, valueListener);
    }

    @Override
    public void updateContainerValue(final com.drarovan.ramona.core.Container container, final int n, final double value) {
        this.updateDoubleValue((Connection) container, n, value);
    }

    @Override
    public void setContainerValue(final com.drarovan.ramona.core.Container container, final int n, final double value) {
        this.setDoubleValue((Connection) container, n, value);
    }

    @Override
    protected void storeContainerValue(final com.drarovan.ramona.core.Container container, final int n, final double value) {
        this.storeDoubleValue((Connection) container, n, value);
    }

    @Override
    public double getContainerValue(final com.drarovan.ramona.core.Container container, final int n) {
        return this.loadDoubleValue((Connection) container, n);
    }

    /**
     * Builds a new Connection through createConnection on every call.
     */
    @Override
    protected com.drarovan.ramona.core.AbstractNode createNode() {
        return this.createConnection();
    }
}
