/*
 * Checked exception that carries either a message or a wrapped cause.
 */
package unnamed;

public class ModelException extends Exception {

	public ModelException(String message) {
		super(message);
	}

	public ModelException(Throwable cause) {
		super(cause);
	}

}
