package facebook.parcel

/**
 * Declares no members, so instances hold no state.
 */
class Placeholder {
}
