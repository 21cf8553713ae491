/*
 * Package-private Feature built from a name alone, adding nothing else.
 */
package unnamed;

class NamedFeature extends Feature {

    NamedFeature(final String name) {
        super(name);
    }

}
