/*
 * Provides its observable through the primary item, so asObservable returns whatever getPrimary
 * returns.
 */
package unnamed;

public interface SourceProvider extends ObservableSource {
    ItemInfo getPrimary();

    @Override
    default Observable7 asObservable() {
        return this.getPrimary();
    }
}
