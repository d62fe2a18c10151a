/*
 * Wraps a list of translators in a single holder type.
 */
package app.translators

import translator.Translator

class TranslatorList(val translators: List<Translator>)
