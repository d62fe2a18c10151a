/*
 * Declares field reads addressed by a buffer and a sub-code; readValue and readObject also take
 * DefaultValues and a fallback value. readNested returns an ObjectReader, which pairs with
 * ObjectReader.enter for nested objects.
 */
package app.serial;

import defaults.DefaultValues;

import structure.StructureInfo;

import elements.ElementInfo;

import modules.ModuleContext;

/**
 * Interface used for reading object fields.
 */
public interface ValueReader
{
	void reset(StructureInfo buffer);

	int readSize(StructureInfo buffer);

	int readInt(StructureInfo buffer, int subCode);

	long readLong(StructureInfo buffer, int subCode);

	float readFloat(StructureInfo buffer, int subCode);

	/**
	 * readDouble, readShort, readByte, readChar and readNested take an ElementInfo buffer, while
	 * the other reads take a StructureInfo.
	 */
	double readDouble(ElementInfo buffer, int subCode);

	boolean readBoolean(StructureInfo buffer, int subCode);

	short readShort(ElementInfo buffer, int subCode);

	byte readByte(ElementInfo buffer, int subCode);

	char readChar(ElementInfo buffer, int subCode);

	String readString(StructureInfo buffer, int subCode);

	Object readValue(StructureInfo buffer, int subCode, DefaultValues defaults, Object defaultValue);

	Object readObject(StructureInfo buffer, int subCode, DefaultValues defaults, Object defaultValue);

	ObjectReader readNested(ElementInfo buffer, int subCode);

	ModuleContext getDescriptor();
}
