package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * One input of a skin: how a button is painted in one state.
 */
public interface Source
{
    void setOwner(ChangeContext field, AbstractNode owner);

    void setLabel(String label);

    void setForeground(Paint paint);

    void setBackground(Paint paint);

    void setBorder(Paint paint);

    void setShadow(Paint paint);

    void setOutline(Paint paint);

    /**
     * Opacity is a plain double, and this interface fixes no range for it.
     */
    void setOpacity(double opacity);

    void setInsets(Insets insets);
}
