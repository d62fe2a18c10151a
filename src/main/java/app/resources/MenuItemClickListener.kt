package app.resources

/**
 * Both ids return false, so the click is not consumed and normal menu handling continues.
 */
internal class MenuItemClickListener(
    private val `$id`: Int
) : android.view.MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(it: android.view.MenuItem): Boolean = when(`$id`) {
        0 -> false
        else -> false
    }
}
