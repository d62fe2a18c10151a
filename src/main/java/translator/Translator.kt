package translator

/**
 * The element type of app.translators.TranslatorList. Nothing in the first commit calls a member
 * of it, so it declares none.
 */
interface Translator
