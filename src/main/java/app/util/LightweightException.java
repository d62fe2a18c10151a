/*
 * Throwable carrying only a message, whose fillInStackTrace returns itself without recording
 * frames; it extends Throwable directly, so catch (Exception) does not catch it.
 */
package app.util;

public final class LightweightException extends Throwable {

	private static final long serialVersionUID = -4649703670690200604L;

	@Override
	public Throwable fillInStackTrace() {
		return this;
	}

	public LightweightException(String message) {
		super(message);
	}

}
