/*
 * Singleton placeholder layout for device panel widgets that takes its parameters from
 * SlotLayout.INSTANCE and reports isPlaceholder as true. Each of its six create hooks, whether
 * typed as slot, item or node, funnels into createDefault or createPanelInstance. So each of them
 * returns a DevicePanelWidget, whichever base type the caller asks for.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;

import java.util.List;

public class DevicePanelPlaceholder extends SlotLayout
{
	public static final DevicePanelPlaceholder INSTANCE;

	private DevicePanelPlaceholder() {
		super("user_configurable_processing_delay_placeholder_component_device_panel_widget", 2527);
	}

	@Override
	public void populateParameters() {
		this.inheritFrom(SlotLayout.INSTANCE);
	}

	@Override
	protected void addParameters(final List list) {
		super.addParameters(list);
	}

	@Override
	public void resetState() {
		super.resetState();
	}

	@Override
	public Class getElementClass() {
		return DevicePanelWidget.class;
	}

	/**
	 * Plain new widget; createSlotInstance, createItemInstance and createNodeInstance all delegate
	 * here.
	 */
	protected DevicePanelWidget createPanelInstance() {
		return new DevicePanelWidget();
	}

	@Override
	public boolean isPlaceholder() {
		return true;
	}

	/**
	 * Delegates to the widget's own static factory, so createDefaultSlot, createDefaultItem and
	 * createDefaultNode share one default.
	 */
	public DevicePanelWidget createDefault() {
		return DevicePanelWidget.createDefault();
	}

	@Override
	public String getTypeName() {
		return "atom/device_panel";
	}

	@Override
	public BaseSlot createDefaultSlot() {
		return this.createDefault();
	}

	@Override
	protected BaseSlot createSlotInstance() {
		return this.createPanelInstance();
	}

	@Override
	public AbstractItem createDefaultItem() {
		return this.createDefault();
	}

	@Override
	protected AbstractItem createItemInstance() {
		return this.createPanelInstance();
	}

	@Override
	public AbstractNode createDefaultNode() {
		return this.createDefault();
	}

	@Override
	protected AbstractNode createNodeInstance() {
		return this.createPanelInstance();
	}

	static {
		INSTANCE = new DevicePanelPlaceholder();
	}

}
