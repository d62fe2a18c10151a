/*
 * Memberless class; its private constructor prevents instantiation from outside.
 */
package app.social

class SocialMarker private constructor()
