package app.importrecord

import P4.M_2
import P4.X_2
import S4.w_2

suspend fun ImportRecordViewModel.TagDetailCollector2(
    tagId: Long
) {
    // Suspends until the tag-detail flow completes, handing each value to TagDetailCollector.
    w_2(M_2.G(repository.getTagDetail(tagId), X_2.b), FlowErrorHandler(3, null, 0))
        .collect(TagDetailCollector(this))
}
