/*
 * setParameter, clone and getParameter are synchronized on the instance, so calls to these three
 * exclude one another.
 */
package app.params;

/**
 * Thread-safe Parameters implementation.
 */
public final class SyncParameters extends MapParameters
{
	/**
	 * The serial version identifier.
	 */
	private static final long serialVersionUID = 5387834869062660642L;


	/**
	 * {@inheritDoc}
	 */
	@Override
	public final synchronized Parameters setParameter(Object parameterValue, String parameterName)
	{
		return super.setParameter(parameterValue, parameterName);
	}

	@Override
	public final synchronized Object clone() throws CloneNotSupportedException
	{
		return super.clone();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final synchronized Object getParameter(String parameterName)
	{
		// Reads the map directly rather than through super, under the same lock as the writes.
		return parameters.get(parameterName);
	}
}
