package app.tag

import app.importrecord.WriteTagCoroutine

internal suspend fun loadTagDetail(
    viewModel: WriteViewModel,
    tagId: Long
) {
    // Each emitted detail goes to TagDetailCollector; this call suspends while collecting.
    S4.w_2(
        P4.M_2.G(
            viewModel.writeRepository.getTagDetail(tagId),
            P4.X_2.b
        ),
        WriteTagCoroutine(3, null, 2)
    ).collect(TagDetailCollector(viewModel))
}
