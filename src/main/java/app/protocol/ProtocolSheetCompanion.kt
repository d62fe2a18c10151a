/*
 * Holds the custom-entry label and the code for the save button.
 */
package app.protocol

class ProtocolSheetCompanion {
    companion object {
        const val DEFAULT_VALUE = "Custom URL"
        const val SAVE_BTN = 0
    }
}
