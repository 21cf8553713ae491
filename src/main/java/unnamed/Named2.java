package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ModelProvider;

/**
 * A named parameter as its users, descriptor and copies see it.
 */
public interface Named2
{
    String getName();

    void setName(String value);

    /**
     * Read only; the other text properties each have a setter.
     */
    String getDisplayName();

    String getHint();

    void setHint(String value);

    String getFormat();

    void setFormat(String value);

    String getSuffix();

    void setSuffix(String value);

    String getPrefix();

    void setPrefix(String value);

    /**
     * The rest give the objects this parameter is tied to.
     */
    ParameterType9 getOwnerRef();

    ModelProvider getModelProvider();

    ChannelHost getSettings();

    CopyableTarget getModelNode();

    AbstractNode getRouting();

    ParameterSource3 getContext();
}
