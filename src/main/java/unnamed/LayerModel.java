package unnamed;

import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.EnumParameterView;
import com.drarovan.ramona.core.NameView;

/**
 * A layer's parameter model: views of its name, colour and levels, and its descriptor and copies
 * under the names its users ask for.
 */
public interface LayerModel extends ParameterModel
{
    NameView getNameView();

    String getName();

    /**
     * Each level is read through its own DoubleParameterView; the colour alone is an enum view.
     */
    DoubleParameterView getValueView();

    DoubleParameterView getInitialValueView();

    DoubleParameterView getRawValueView();

    DoubleParameterView getNormalizedValueView();

    DoubleParameterView getOffsetView();

    DoubleParameterView getSmoothingView();

    DoubleParameterView getGainView();

    DoubleParameterView getDepthView();

    DoubleParameterView getAttackView();

    DoubleParameterView getReleaseView();

    DoubleParameterView getSensitivityView();

    DoubleParameterView getThresholdView();

    DoubleParameterView getHoldView();

    DoubleParameterView getRatioView();

    DoubleParameterView getMultiplierView();

    DoubleParameterView getMinimumView();

    DoubleParameterView getMaximumView();

    EnumParameterView getColorView();

    /**
     * getExponent and isEnabled give plain values rather than views.
     */
    double getExponent();

    boolean isEnabled();

    BaseContext getBaseContext();

    DocumentContext getDocumentContext();

    /**
     * Unlike the context getters beside it, this makes a copy of the layer as a document object.
     */
    AbstractDocumentObject copyAsDocumentObject();

    ElementContext getElementContext();

    ObjectContext getObjectContext();
}
