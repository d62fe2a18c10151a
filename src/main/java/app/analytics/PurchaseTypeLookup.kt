package app.analytics

// Converts an integer to a PurchaseType
fun purchaseTypeFromCode(code: Int): PurchaseType {
    // Unmatched codes return DEFAULT, never null; declaration order decides between duplicate
    // codes.
    return PurchaseType.entries.firstOrNull { it.code == code } ?: PurchaseType.DEFAULT
}
