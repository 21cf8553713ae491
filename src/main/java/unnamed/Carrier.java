/*
 * Exposes a carried item; of() returns Carrier instances, else null.
 */
package unnamed;

public interface Carrier {

    CarriedItem getCarried();

    static Carrier of(Object item) {
        return item instanceof Carrier ? (Carrier) item : null;
    }
}
