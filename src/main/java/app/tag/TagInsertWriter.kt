package app.tag

import app.importrecord.ResultCollector
import com.solrilin.nfctools.ui.read.ReadTagItem

internal suspend fun insertTagItem(
    viewModel: WriteViewModel,
    tagUid: String,
    item: ReadTagItem
) {
    // Results reach ResultCollector, and InsertTagCoroutine is given the view model, unlike the
    // wrapper in the detail loader.
    S4.w_2(
        P4.M_2.G(
            viewModel.writeRepository.insertTag(tagUid, item),
            P4.X_2.b
        ),
        InsertTagCoroutine(viewModel, null, 0)
    ).collect(ResultCollector(viewModel, 1))
}
