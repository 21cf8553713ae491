package unnamed;

import com.drarovan.flt.document.core.master.device.Device;

/**
 * A device as the device panel widgets see it: its name, the id of its kind, its facets and its
 * parent.
 */
public interface DeviceRef extends Named
{
    Device getDevice();

    String getName();

    /** The name of the device's kind. */
    String getTypeId();

    /** The facet of the given class that the device has, or null. */
    Object getFacet(Class facetClass);

    Object getParent();
}
