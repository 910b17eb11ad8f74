package enterprise.query

// Per-index lookup for lazy lists: variant 2 yields the string item itself, the others only read the item and yield null.
class ListIndexLookup(
    private val items: List<Any?>,
    private val variant: Int
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = when (variant) {
        // Fails if the item is null or not a String.
        2 -> items[index] as String
        else -> {
            // The item is still read, so an out-of-range index throws even though null is
            // returned.
            items[index]
            null
        }
    }
}
