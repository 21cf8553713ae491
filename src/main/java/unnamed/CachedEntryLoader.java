/*
 * Serves a named resource whose bytes come from owner.loadBytes(key) on each readBytes call. It
 * reports itself as cacheable and uses the Marshall serialization format.
 */
package unnamed;

class CachedEntryLoader extends com.drarovan.nitro.SerializedResource {

	final ByteSource owner;
	final CacheKey key;
	final String name;
	final CacheOwner source;

	CachedEntryLoader(CacheOwner source, ByteSource owner, CacheKey key, String name) {
		this.source = source;
		this.owner = owner;
		this.key = key;
		this.name = name;
	}

	@Override
	protected byte[] readBytes() {
		return owner.loadBytes(key);
	}

	@Override
	public boolean isCacheable() {
		return true;
	}

	@Override
	protected com.drarovan.nitro.SerializationFormat getFormat() {
		return com.drarovan.nitro.SerializationFormat.Marshall;
	}

	@Override
	public String getName() {
		return name;
	}
}
