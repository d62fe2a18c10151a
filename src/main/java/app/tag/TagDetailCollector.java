/*
 * Flow collector that pushes successful tag-detail results into the view model's resultData and
 * ignores Failure and Loading results.
 */
package app.tag;

import com.solrilin.nfctools.data.NetworkResult;

import app.startup.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class TagDetailCollector implements FlowCollector<Object> {
    public final WriteViewModel viewModel;

    public TagDetailCollector(WriteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object data, Continuation<? super Unit> continuation) {
        NetworkResult result = (NetworkResult) data;
        // Only a Success reaches the update. If setValue throws, the exception is logged under the
        // "ReadTag" tag and printed, and emit still returns Unit so collection continues.
        if (!(result instanceof NetworkResult.Failure) && !(result instanceof NetworkResult.Loading) && (result instanceof NetworkResult.Success)) {
            try {
                viewModel.resultData.setValue(((NetworkResult.Success) result).getData());
            } catch (Exception e) {
                AppUtils.logDebug("getTagDetail: " + e.getMessage(), "ReadTag");
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
