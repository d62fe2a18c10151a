package app.savetag

import app.model.MainEvent

/** A saved tag was picked in the Saved tab or its search: the main screen opens its detail. */
data class SaveTagEvent(val tagId: Long) : MainEvent()

/** The Saved tab's premium badge was tapped: the main screen opens the store. */
object SaveCrown : MainEvent()
