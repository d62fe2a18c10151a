package app.params;

import java.util.Set;

/**
 * Base implementation of Parameters providing additional support for common
 * primitive types.
 */
public abstract class AbstractParameters implements Parameters
{
	/**
	 * Gets boolean parameter by name.
	 * 
	 * @param parameterName  boolean parameter name.
	 * @param valueIfMissing default value if not set.
	 * @return boolean parameter value.
	 */
    public final boolean getBoolean(String parameterName, boolean valueIfMissing)
    {
        final Object fieldValue = getParameter(parameterName);
        // Only a missing entry yields valueIfMissing; a stored value that is not a Boolean throws
        // ClassCastException.
        return fieldValue == null ? valueIfMissing : (Boolean) fieldValue;
    }

	/**
	 * Gets integer parameter by name.
	 * 
	 * @param parameterName  integer parameter name.
	 * @param valueIfMissing default value if not set.
	 * @return integer parameter value.
	 */
    public final int getInt(String parameterName, int valueIfMissing)
    {
        final Object fieldValue = getParameter(parameterName);
        // Same rule: a stored value that is not an Integer, such as a Long, throws
        // ClassCastException.
        return fieldValue == null ? valueIfMissing : (Integer) fieldValue;
    }
    
    public Set keySet2()
    {
    	// Throws unless a subclass overrides it, as MapParameters does.
    	throw new UnsupportedOperationException();
    }
}
