package unnamed

interface Titled3 {
    val title: Int
}
