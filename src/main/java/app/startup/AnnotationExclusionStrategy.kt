/*
 * Tells Gson to leave out any class or field that carries SkipAnnotation or NoJsonAnnotation; the
 * mode value picks a when branch, but both branches apply that same test.
 */
package app.startup

import app.annotations.NoJsonAnnotation
import app.annotations.SkipAnnotation
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class AnnotationExclusionStrategy(private val mode: Int) : ExclusionStrategy {

	/**
	 * Returning true for a class drops every field of that type wherever it appears, not just one
	 * field.
	 */
	override fun shouldSkipClass(clazz: Class<*>): Boolean {
		return when (mode) {
			0 -> clazz.getAnnotation(SkipAnnotation::class.java) != null ||
					clazz.getAnnotation(NoJsonAnnotation::class.java) != null

			else -> clazz.getAnnotation(SkipAnnotation::class.java) != null ||
					clazz.getAnnotation(NoJsonAnnotation::class.java) != null
		}
	}

	override fun shouldSkipField(f: FieldAttributes): Boolean {
		return when (mode) {
			0 -> f.getAnnotation(SkipAnnotation::class.java) != null ||
					f.getAnnotation(NoJsonAnnotation::class.java) != null

			else -> f.getAnnotation(SkipAnnotation::class.java) != null ||
					f.getAnnotation(NoJsonAnnotation::class.java) != null
		}
	}
}
