package app.nfc.write

/** Leave the current write-flow screen. */
object BackAction : NavigationAction()

/** Open the write sheet over the record list. */
object WriteRecordAction : NavigationAction()

/** Open the delete-records screen. */
object DeleteRecordsAction : NavigationAction()

/** The chosen records were deleted; leave the delete screen. */
object RecordsDeletedAction : NavigationAction()
