/*
 * Defines the single shared routing component, which reports itself as sidechain capable, not
 * read-only, in the routing category, with SidechainRoutingState as its state class.
 */
package unnamed;

import java.util.List;

public class NoteSidechainRoutingComponent extends ComponentBase {
    public static final NoteSidechainRoutingComponent INSTANCE;

    private NoteSidechainRoutingComponent() {
        super("note_sidechain_routing_component", 860);
    }

    @Override
    public void addDefaults() {
        this.collectDefaults(ComponentBase.DEFAULTS);
    }

    @Override
    protected void collectDefaults(final List list) {
        super.collectDefaults(list);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getStateClass() {
        return SidechainRoutingState.class;
    }

    protected SidechainRoutingState createState() {
        return new SidechainRoutingState();
    }

    @Override
    public boolean isSidechainCapable() {
        return true;
    }

    public SidechainRoutingState createDefaultState() {
        return SidechainRoutingState.createState();
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public String getCategory() {
        return "routing";
    }

    /**
     * Returns the state from the static SidechainRoutingState.createState, while createAdapter
     * returns one built by the plain constructor.
     */
    @Override
    public com.drarovan.ramona.core.AbstractNode getAdapter() {
        return this.createDefaultState();
    }

    @Override
    protected com.drarovan.ramona.core.AbstractNode createAdapter() {
        return this.createState();
    }

    static {
        // Built once during class initialisation; the private constructor allows no other
        // instance.
        INSTANCE = new NoteSidechainRoutingComponent();
    }
}
