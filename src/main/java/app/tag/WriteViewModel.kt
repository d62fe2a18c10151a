package app.tag

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solrilin.nfctools.data.repository.WriteRepository

class WriteViewModel(val writeRepository: WriteRepository) : ViewModel() {
    /**
     * Typed Any, so observers must cast posted values themselves.
     */
    val tagData = MutableLiveData<Any>()
    val resultData = MutableLiveData<Any>()
    val stateData = MutableLiveData<Any>()

    /**
     * Both stay null until a job is assigned from outside.
     */
    var detailJob: P4.S0_2? = null
    var insertJob: P4.S0_2? = null

    companion object
}
