package network2

/** Told the page a pager asks for next, after each page it loads. */
interface PageIndexListener {
    fun onPageIndex(page: Int)
}
