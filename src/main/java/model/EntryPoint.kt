/*
 * Ten constants: the FEATURE_ ones name app features, and the rest name other starting points.
 */
package model

// Where a direct store was opened from; passed as the "DS_START" extra
enum class EntryPoint {
    AT_LAUNCH, CROWN, DISCOUNT, OFFER, ONBOARD, SETTINGS,
    FEATURE_COPY_TAG, FEATURE_IMPORT_RECORDS, FEATURE_LOCATION, FEATURE_SOCIAL
}
