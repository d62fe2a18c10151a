package app.analytics

// Converts an integer to a ProductType
fun productTypeFromCode(code: Int): ProductType {
    // Unknown codes fall back to DEFAULT; with duplicate codes the first-declared entry wins.
    return ProductType.entries.firstOrNull { it.code == code } ?: ProductType.DEFAULT
}
