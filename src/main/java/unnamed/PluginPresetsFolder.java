/*
 * Acts as a browser root for either user or system plugin presets, chosen by the user flag set at
 * creation. Plugin presets added to it are grouped into per-vendor child folders, and lookups for
 * a preset's folder are passed to those children in order. Its scope is filtered to the matching
 * preset root path, and duplicating it yields a fresh folder of the same kind built by create.
 */
package unnamed;

import java.io.File;

public class PluginPresetsFolder extends BrowserFolder implements PresetContainer, BrowserRoot {
	
	/**
	 * Builds a new folder with the same user flag; none of this folder's children are carried
	 * over.
	 */
	public PluginPresetsFolder getCounterpart() {
		return create(isUser);
	}
	
	@Override
	public ScopedPath getScope(final RootProvider rootProvider) {
		return ScopedPath.INSTANCE.withFilter(isUser ? UserPresetRoots.getInstance().getPath(true) : 
							SystemPresetRoots.getInstance().getPath(true));
	}

	@Override
	public BrowserElement findFolderFor(final PropertyOwner propOwner) {
		// Returns the first non-null answer from the children, and null when the owner is not a
		// preset file, belongs to the other kind, or no child finds a folder.
		if (!(propOwner instanceof PresetFile)) {
			return null;
		}
		
		// only presets of the same kind (user or system) as this folder
		if (((PresetFile) propOwner).isUserPreset() != isUser) {
			return null;
		}

		// search the vendor folders
		for (int i = 0; i < getChildCount(); i++) {
			final BrowserElement childElement = getChild(i);
			assert StructureChecks.verify(childElement instanceof PresetContainer);
			if (childElement instanceof PresetContainer) {
				final PresetContainer vendorFolder = (PresetContainer) childElement;
				final BrowserElement result = vendorFolder.findFolderFor(propOwner);
				if (result != null) {
					return result;
				}
			}
		}
		return null;
		
	}
	
	@Override
	public void insertChild(final BrowserElement child, final int index) {
		assert StructureChecks.verify(child instanceof PresetContainer);
		super.insertChild(child, index);
	}
	
  
	@Override
	@SuppressWarnings("unchecked")
	public BrowserElement addChild(final BrowserElement child, final boolean create) {
		assert StructureChecks.verify(child instanceof PresetContainer);
		
		if (child instanceof PluginPreset) {
			final PluginPreset plugin = (PluginPreset) child;
			final String manufacturer = plugin.getPlugin().getVendor();
			// A preset whose plugin has an empty vendor goes to the "Any Vendor" folder; the
			// preset is then added through that vendor folder's own addChild.
			final String vendor = manufacturer.isEmpty() ? "Any Vendor" : manufacturer;
			return ((VendorFolder)super.getOrAddChild((BrowserElement)VendorFolder.create(vendor))).addChild(child, create);
		}
		
		// Other children are added directly to this folder.
		return super.addChild(child, create);
	}
	
	@Override
	public BrowserEntry duplicate() {
		return getCounterpart();
	}

	@Override
	public BrowserElement duplicateElement() {
		return getCounterpart();
	}

	@Override
	public File getDirectory() {
		return null;
	}
	
	@Override
	public String getIconPath() {
		return "browser/library_content.svg";
	}
	
	/**
	 * setupFolder names the folder and sets the user flag before finishInit runs.
	 */
	public static PluginPresetsFolder create(final boolean user) {
		final PluginPresetsFolder result = new PluginPresetsFolder();
		result.setupFolder(user);
		result.finishInit();

		assert FloatLibrary.checkVersion(result.isInitialized());
		return result;
	}
	
	protected PluginPresetsFolder() {
	}

	protected final void setupFolder(final boolean user) {
		super.setName(user ? "My Plug-in Presets" : 
			"System Plug-in Presets");
			setUser(user);
	}
}
