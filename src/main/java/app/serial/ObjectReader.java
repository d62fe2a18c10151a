/*
 * Declares reading of one object: a null check, scalar value accessors, and descent either through
 * child, which returns another ObjectReader, or through enter, which returns a ValueReader over
 * its fields.
 */
package app.serial;

import structure.StructureInfo;

import defaults.DefaultValues;

import modules.ModuleContext;

/**
 * Interface used for reading object.
 */
public interface ObjectReader
{
	int indexOf(StructureInfo buffer);

	boolean isNull();

	Object readAs(DefaultValues defaults);

	byte byteValue();

	short shortValue();

	int intValue();

	long longValue();

	float floatValue();

	double doubleValue();

	boolean booleanValue();

	char charValue();

	String stringValue();

	ObjectReader child(StructureInfo buffer);

	ValueReader enter(StructureInfo buffer);

	ModuleContext getDescriptor();

}
