/*
 * Write-side counterpart of ValueReader: each write takes a buffer, a sub-code and the value.
 * writeValue and writeObject also take DefaultValues, and writeNested returns an ObjectWriter for
 * a nested object.
 */
package app.serial;

import defaults.DefaultValues;

import structure.StructureInfo;

import elements.ElementInfo;

/**
 * Interface used for writing object fields value.
 */
public interface ValueWriter
{
	void reset(StructureInfo buffer);
	
	/**
	 * Takes a byte count first and the buffer last, unlike the buffer-then-sub-code order of the
	 * other methods.
	 */
	void writeChunk(int bytes, int subCode, StructureInfo buffer);

	boolean isPresent(StructureInfo buffer, int subCode);

	void writeBoolean(StructureInfo buffer, int subCode, boolean value);

	void writeShort(ElementInfo buffer, int subCode, short value);

	void writeByte(ElementInfo buffer, int subCode, byte value);

	void writeChar(ElementInfo buffer, int subCode, char value);

	void writeLong(StructureInfo buffer, int subCode, long value);

	void writeFloat(StructureInfo buffer, int subCode, float value);

	void writeDouble(ElementInfo buffer, int subCode, double value);

	void writeString(StructureInfo buffer, int subCode, String value);

	void writeValue(StructureInfo buffer, int subCode, DefaultValues defaults, Object value);

	void writeObject(StructureInfo buffer, int subCode, DefaultValues defaults, Object value);

	ObjectWriter writeNested(ElementInfo buffer, int subCode);
}
