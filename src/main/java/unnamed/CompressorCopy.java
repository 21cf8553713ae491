package unnamed;

/**
 * The compressor node: the concrete class of {@link AbstractCompressorParameter}, created by
 * {@link CompressorDescriptor}.
 */
public class CompressorCopy extends AbstractCompressorParameter
{
    /**
     * CompressorDescriptor.createInstance builds compressors through this constructor.
     */
    public CompressorCopy()
    {
    }
}
