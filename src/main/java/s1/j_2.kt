package s1

/**
 * Base of the navigation events the onboarding and splash screens post besides NavDirections
 * (OnboardFinishState and its siblings in app.onboard).
 */
abstract class j_2
