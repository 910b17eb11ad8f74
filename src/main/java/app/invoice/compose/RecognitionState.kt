package app.invoice.compose

/** What the recognition screen shows: picker open, request running, or its outcome. */
enum class RecognitionState { Picking, Loading, Success, Failed }
