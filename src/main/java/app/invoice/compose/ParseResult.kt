package app.invoice.compose

/** Outcome of one recognition call: [Success] or [Failure]. */
sealed class ParseResult
