package app.params;

/**
 * A standard key-value store for parameters
 */
public interface Parameters
{
	Object getParameter(String parameterName);
	
	/**
	 * The value comes before the name; returning Parameters allows chained calls.
	 */
	Parameters setParameter(Object parameterValue, String parameterName);
	
	Parameters copy();
}
