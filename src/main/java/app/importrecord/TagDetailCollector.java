/*
 * Receives NetworkResult values from a flow and pushes the data of each Success into the view
 * model's eventLiveData as a SaveTagItem.
 */
package app.importrecord;

import com.solrilin.nfctools.data.NetworkResult;

public final class TagDetailCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final ImportRecordViewModel viewModel;
    public TagDetailCollector(ImportRecordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // A value that is not a NetworkResult makes this cast throw. Failure and Loading results
        // fall through the empty branches and are ignored.
        NetworkResult networkResult = (NetworkResult) value;
        // only successful results are published
        if (networkResult instanceof NetworkResult.Failure) {
        } else if (networkResult instanceof NetworkResult.Loading) {
        } else if (networkResult instanceof NetworkResult.Success) {
            // If the cast to SaveTagItem or the setValue call throws, the error is logged under
            // ReadTag and printed, not rethrown. The method always returns Unit and never
            // suspends.
            try {
                viewModel.eventLiveData.setValue((com.solrilin.nfctools.data.model.SaveTagItem) ((NetworkResult.Success) networkResult).getData());
            } catch (Exception e2) {
                app.startup.AppUtils.logDebug("getTagDetail: " + e2.getMessage(), "ReadTag");
                e2.printStackTrace();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
