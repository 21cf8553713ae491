package unnamed;

/**
 * A button style with selected and bordered skins besides its normal and pressed ones.
 */
public interface VariantStyleLike extends ToggleStyleLike
{
    /**
     * Adds two skins to those of ToggleStyleLike: selected and bordered.
     */
    Container2 getSelectedStyle();

    Container2 getBorderedStyle();
}
