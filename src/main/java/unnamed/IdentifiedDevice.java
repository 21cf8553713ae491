/*
 * Device record backed by native memory that reads a UUID, a device type, a type bitmask and an
 * index from its stream, and answers identity and type queries from them. readFields fills these
 * fields; before it runs they are null or zero. The same fields feed createDescriptor, and
 * createMatcher builds a name matcher that is wrapped in a pattern filter when the pattern yields
 * entries.
 */
package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.flt.packaging.core.Uuids;

import java.io.IOException;
import java.util.Set;
import java.util.UUID;

public class IdentifiedDevice extends NativeObjectBase implements UuidHolder, DeviceTyped, DeviceIndexed {
    private UUID uuid;
    private DeviceType deviceType;
    private int index;
    private int typeMask;
    private final int creatorId;

    public IdentifiedDevice(NativeContext context, NativeMemoryBlock block) {
        super(context, block);
        // Interns a fixed creator name once per instance, so getCreatorId returns the string-table
        // id rather than the text.
        this.creatorId = this.getStringTable().intern("Drarovan");
    }

    @Override
    public UUID getUniqueId() {
        return this.uuid;
    }

    public UUID getUuid() {
        return this.uuid;
    }

    @Override
    public int getCreatorId() {
        return this.creatorId;
    }

    @Override
    public boolean hasNoUuid() {
        return Uuids.isEmpty(this.uuid);
    }

    @Override
    public int getNameId() {
        return this.getNameIndex();
    }

    public String getDisplayName() {
        return this.getNameTable().lookup(this.getNameIndex());
    }

    public int getIndex() {
        return this.index;
    }

    @Override
    public DeviceType getDeviceType() {
        return this.deviceType;
    }

    @Override
    public boolean matchesType(DeviceType type) {
        // An exact type wins; otherwise the type's bit index selects one bit of typeMask, so a bit
        // index of 3 tests the mask value 8.
        if (this.deviceType == type) {
            return true;
        } else {
            int mask = 1 << type.getBitIndex();
            return (this.typeMask & mask) != 0;
        }
    }

    @Override
    public int getTypeMask() {
        return this.typeMask;
    }

    @Override
    protected void readFields() throws IOException, DeserializationException {
        // The reads must follow the stream order: superclass fields, then UUID, type, mask and
        // index.
        super.readFields();
        this.uuid = this.readUuid();
        this.deviceType = this.readDeviceType();
        this.typeMask = this.readInt();
        this.index = this.readInt();
    }

    @Override
    protected Descriptor createDescriptor(PropertyOwner parent, String id, String name) {

        return DescriptorFactory.create(parent, id, name, this.getDeviceType(), this.typeMask, this.getDisplayName(), this.uuid, this.getSettings());
    }

    @Override
    public MatcherBase createMatcher(String pattern, MatchContext factory) {
        NameMatcher nameMatcher = new NameMatcher(pattern, this, factory);
        Set patterns = PatternParser.parse(pattern);
        // When the pattern parses to an empty set, the plain name matcher is returned; otherwise
        // name matching is combined with a filter over the parsed patterns.
        return (MatcherBase) (patterns.isEmpty() ? nameMatcher : new FilteredMatcher(nameMatcher, new PatternFilter(this, patterns)));
    }
}
