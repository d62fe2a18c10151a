/*
 * Pairs a SecurityType with a title and content; both default to empty when only the type is
 * given.
 */
package co.solvaza.library.security

class SecurityResult {
    var title: String = ""
    var content: String = ""
    var type: SecurityType

    constructor(type: SecurityType) {
        this.type = type
    }

    constructor(
        type: SecurityType,
        title: String,
        content: String,
    ) {
        this.type = type
        this.title = title
        this.content = content
    }
}
