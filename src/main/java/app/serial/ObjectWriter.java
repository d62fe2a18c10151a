/*
 * Declares writing of one object: a name, scalar setters, a size, finish and flush. It descends
 * through nest, which gives another ObjectWriter, or through beginField and beginEntry, which give
 * a ValueWriter.
 */
package app.serial;

import structure.StructureInfo;

import defaults.DefaultValues;

import modules.ModuleContext;

/**
 * Interface used for writing object value.
 */
public interface ObjectWriter
{
	void setName(String name);

	void setValue(DefaultValues defaults, Object value);

	void setBoolean(boolean boolValue);

	void setByte(byte byteValue);

	void setShort(short shortValue);

	void setChar(char charValue);

	void setLong(long longValue);

	void setFloat(float floatValue);

	void setDouble(double doubleValue);

	void setSize(int size);

	void finish();

	ObjectWriter nest(StructureInfo buffer);

	ValueWriter beginField(StructureInfo buffer, int subCode);

	/**
	 * Takes the same buffer and sub-code as beginField but returns no writer.
	 */
	void skipField(StructureInfo buffer, int subCode);

	ValueWriter beginEntry(StructureInfo buffer);

	ModuleContext getDescriptor();
	
	void flush();
}
