/*
 * An empty class that declares no members, state or behavior.
 */
package app.importrecord

class ImportRecordArgsCompanion
