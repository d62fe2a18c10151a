/*
 * Stores parameters in a ConcurrentHashMap keyed by name. setParameter writes or removes entries
 * and getParameter reads them; the inherited getBoolean and getInt read through getParameter.
 * clone and copy return a new instance with its own map that holds the same value objects.
 */
package app.params;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Default implementation of Parameters backed by ConcurrentHashMap.
 */
public class MapParameters extends AbstractParameters implements Serializable, Cloneable
{
	/**
	 * The serial version identifier.
	 */
    private static final long serialVersionUID = -7086398485908701455L;

    public ConcurrentHashMap parameters = new ConcurrentHashMap();

	/**
	 * {@inheritDoc}
	 */
    @Override
    public Parameters setParameter(Object parameterValue, String parameterName)
    {
    	// A null name is ignored and the store is left as it is, because ConcurrentHashMap rejects
    	// null keys.
    	if(parameterName == null) {
			return this;
		}

    	ConcurrentHashMap localMap = this.parameters;

    	// ConcurrentHashMap also rejects null values, so a null value removes the name instead:
    	// setting "a" to null after "a"=1 leaves no "a" entry.
    	if(parameterValue != null) {
    		localMap.put(parameterName, parameterValue);
		}
    	else {
    		localMap.remove(parameterName);
		}

        return this;
    }

    @Override
    public Object clone() throws CloneNotSupportedException
	{
		MapParameters cloned = (MapParameters) super.clone();
		// super.clone copies only the field reference, so without a fresh map the clone and the
		// original would share entries.
		cloned.parameters = new ConcurrentHashMap();
		Iterator it = parameters.entrySet().iterator();

		while(it.hasNext())
		{
            Map.Entry pairs = (Map.Entry) it.next();

			String key = (String) pairs.getKey();
			cloned.setParameter(pairs.getValue(), key);
		}

		return cloned;
	}
    
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final Parameters copy()
	{
		try {
			return (Parameters)this.clone();
		} catch (CloneNotSupportedException ex) {
			throw new UnsupportedOperationException("Cloning not supported");
		}
	}

	@Override
	public final Set keySet2()
	{
		 // Returns a HashSet snapshot: later puts do not show up in it, and edits to it do not
		 // touch the map.
		 return new HashSet(parameters.keySet());
	}

	/**
	 * {@inheritDoc}
	 */
    @Override
    public Object getParameter(String parameterName)
    {
        return parameters.get(parameterName);
    }

    
	/**
	 * Gets formatted parameters string.
	 * 
	 * @return formatted parameters string.
	 */
    @Override
    public final String toString()
    {
        return "[parameters=" + parameters +
                "]";
    }
}
