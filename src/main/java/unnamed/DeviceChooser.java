/*
 * Shows the devices of a bound device chain in a text-only chooser panel and adds a new device to
 * the chain when the user picks one. The two factories differ only in the view they build; both
 * run initPanel and then finishSetup. When the bound material changes, updateItems fills the
 * panel, binds its model and sets availability from the device registry. clearItems releases the
 * model and empties the list.
 */
package unnamed;

import java.util.List;
import java.util.function.Function;

public class DeviceChooser extends ViewBase implements PanelContent {
    public static DeviceChooser createDefault() {
        final DeviceChooser chooser = new DeviceChooser();
        chooser.initPanel(ChooserView.createView());
        chooser.finishSetup();
        assert StateChecks.isValid(chooser.getState());
        return chooser;
    }

    public static DeviceChooser createEmpty() {
        final DeviceChooser chooser = new DeviceChooser();
        chooser.initPanel(SimpleChooserView.createSimpleView());
        chooser.finishSetup();
        assert StateChecks.isValid(chooser.getState());
        return chooser;
    }

    protected final void initPanel(final ChooserView p) {
        // Base view setup and reset run before the panel field is assigned, so the panel is
        // configured only after the view is in a fresh state.
        super.setUpView();
        this.resetView();
        this.panel = p;
        this.panel.setDisplayMode(DisplayMode.TEXT_ONLY);
        this.panel.setTimeSource(TimeSources.getDefault());
        // A null entry, or one with an empty name, gets an item with an empty name; otherwise the
        // item name is "device/" followed by the device id.
        this.panel.setImageProvider((ItemImageProvider) o -> {
            final DeviceInfo info = (DeviceInfo) o;
            if (info != null && !info.getName().isEmpty()) {
                final String itemName = "device/" + info.getDeviceId();
                return new DeviceItem(itemName);
            }
            return new DeviceItem("");
        });
        this.panel.setLabelProvider((Function<DeviceInfo, String>) dev -> dev.getDisplayName());
        // Every choice made in the panel goes to insertChosen.
        this.panel.addListener(this::insertChosen);
        this.setContent((PortBase) this.panel);
    }

    /**
     * A device chosen in the chooser: a new device of its kind is created through the device
     * registry and put at the end of the bound chain, as one step of the document that undo takes
     * back; the chooser then lists the chain as it is. A kind the registry cannot create adds nothing.
     */
    private void insertChosen(final Object chosen) {
        // Quietly ignores anything that is not a DeviceInfo, and any time the bound material does
        // not hold a device chain.
        if (!(chosen instanceof DeviceInfo) || !(this.getMaterial() instanceof DeviceChainHolder)) {
            return;
        }
        final com.drarovan.flt.document.core.master.device.DeviceRegistry registry =
            com.drarovan.flt.app.Application.getInstance().getDeviceRegistry();
        final CacheKey key = CacheKey.of("device/" + ((DeviceInfo) chosen).getDeviceId());
        if (!registry.contains(key)) {
            return;
        }
        final com.drarovan.flt.document.core.master.device.DeviceChain chain = ((DeviceChainHolder) this.getMaterial()).getChain();
        final Object device = registry.create(key);
        // Both lists are copies made before the change, so the two actions set fixed lists
        // whatever the chain holds later.
        final List before = new java.util.ArrayList<>(chain.getChildNodes());
        final List after = new java.util.ArrayList<>(before);
        after.add(device);
        ((Document) chain.getHost()).getMaster().execute(() -> chain.setTracks(after), () -> chain.setTracks(before));
        this.bind(this.getMaterial());
    }

    @Override
    protected void updateItems(final DeviceChainHolder holder) {
        // Items are set before the model is bound to the holder's source, and availability is
        // computed last.
        this.panel.setItems(this.collectItems(holder));
        this.bindModel(this.panel.getModel(), holder.getSource());
        this.setAvailable(this.hasAvailableDevices(holder));
    }

    @Override
    protected void clearItems(final ParameterHolder material) {
        // The model is released before the items are cleared.
        this.panel.releaseModel(this.panel.getModel());
        this.panel.setItems((Object) null);
    }

    // True only if every device has an id that is present in the device registry.
    private boolean hasAvailableDevices(final DeviceChainHolder material) {
        return material.getChain().getDevices().stream().allMatch(info -> {
            final String deviceId = info.getDeviceId();
            // An empty id counts as unavailable. A chain with no devices yields true, since
            // allMatch over no elements is true.
            if (deviceId.isEmpty()) {
                return false;
            }
            final CacheKey key = CacheKey.of("device/" + deviceId);
            return com.drarovan.flt.app.Application.getInstance().getDeviceRegistry().contains(key);
        });
    }

    @Override
    protected void setItems(final List list) {
        this.panel.setItems(list);
    }

    public ChooserView getPanel() {
        return this.panel;
    }

    @Override
    protected void onEvent(final Target4 event) {
        super.onEvent(event);
        final ColorProvider provider = this.panel.getColorProvider();
        if (provider != null) {
            this.panel.setColorProvider(provider);
        }
        this.refresh();
    }

    @Override
    protected void onEnabledChanged(final boolean enabled) {
        super.onEnabledChanged(enabled);
        // The style follows isActive() rather than the passed flag.
        this.panel.setStyle(this.isActive() ? PanelStyle.ACTIVE : PanelStyle.INACTIVE);
    }

    protected DeviceChooser() {
    }

    ChooserView panel;
}
