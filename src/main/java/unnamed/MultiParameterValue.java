/*
 * Binds one parameter value across several nodes and writes the same value back to all of them.
 * Each node's value is read from a child event at a fixed index or, with no index, through a
 * ValueProvider. refreshValue compares the values of all nodes and then sets the mixed flag and a
 * common value, or null when the nodes differ. Each factory builds and finishes the binding first,
 * then sets one access route.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;

import java.util.List;

public class MultiParameterValue extends MultiValueBinding implements ClipRef {
  private ValueProvider valueProvider;
  private com.drarovan.ramona.core.ParamValue[] values;

  private static MultiParameterValue buildWithValues(BaseElement parent, com.drarovan.ramona.core.ParamValue[] values) {
    final MultiParameterValue result = new MultiParameterValue();
    result.initialize(parent, values);
    // initialize sets the parent and begins an update; finish closes it before the validity check.
    result.finish();
    assert Preconditions.ensure(result.isValid());
    return result;
  }

  public static MultiParameterValue createFromProvider(BaseElement parent, com.drarovan.ramona.core.ParamValue[] values, ValueProvider valueProvider) {
    MultiParameterValue result = buildWithValues(parent, values);
    result.valueProvider = valueProvider;
    return result;
  }

  public static MultiParameterValue createFromIndex(BaseElement parent, com.drarovan.ramona.core.ParamValue[] values, int index) {
    MultiParameterValue result = buildWithValues(parent, values);
    // readValue and writeValue use the index whenever it is not -1, before the provider.
    result.index = index;
    return result;
  }

  protected MultiParameterValue() {
  }

  protected final void initialize(BaseElement parent, com.drarovan.ramona.core.ParamValue[] values) {
    super.setElement(parent);
    beginUpdate();
    this.values = values;
  }

  @Override
  public void refreshValue() {
    boolean first = true;
    com.drarovan.ramona.core.ParamValue result = null;
    boolean mixed = false;
    for(final AbstractNode node : (List<AbstractNode>) getNodes()) {
      if (first) {
        result = readValue(node);
      } else if (result != readValue((node))) {
        mixed = true;
        break;
      }
      first = false;
    }
    // The mixed flag and common value are set inside ChangeGuard, and updateToken runs afterwards
    // when it is set.
    com.drarovan.ramona.core.ChangeGuard.enter();
    setMixed(mixed);
    setCommonValue(mixed ? null : result);
    com.drarovan.ramona.core.ChangeGuard.exit();
    if (updateToken != null) {
      updateToken.run();
    }
  }

  @Override
  protected void applyValue(Object value) {
    // Every node receives the same value between beginUpdateBlock and endUpdateBlock.
    beginUpdateBlock(false);
    for(final AbstractNode nw : (List<AbstractNode>) getNodes()) {
      writeValue(nw, (com.drarovan.ramona.core.ParamValue) value);
    }
    endUpdateBlock(false);
  }

  protected com.drarovan.ramona.core.ParamValue readValue(final AbstractNode node) {
    // With index -1 and no provider, reads return null, and writeValue leaves the node unchanged.
    return index != -1 ? (com.drarovan.ramona.core.ParamValue) ((com.drarovan.ramona.core.ModeEvent) node.getChild(index)).getValue() :
        (valueProvider != null ? (com.drarovan.ramona.core.ParamValue) valueProvider.read(node) : null);
  }

  protected void writeValue(final AbstractNode node, final com.drarovan.ramona.core.ParamValue value) {
    if (index != -1) {
     ((com.drarovan.ramona.core.ModeEvent)node.getChild(index)).setValue(value);
    } else if (valueProvider != null) {
      valueProvider.write(node, value);
    }
  }

  @Override
  public com.drarovan.ramona.core.ParamValue[] getValues() {
    return values;
  }

}
