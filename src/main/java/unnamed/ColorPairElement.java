package unnamed;

/**
 * A theme element drawn with an accent colour and a residual colour.
 */
public interface ColorPairElement
{
    Target4 getAccentColor();

    /**
     * Both colours are Target4 references, like ColorConstants.defaultColor.
     */
    Target4 getResidualColor();
}
