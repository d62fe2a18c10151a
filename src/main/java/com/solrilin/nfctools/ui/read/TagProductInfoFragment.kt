package com.solrilin.nfctools.ui.read

import co.solvaza.library.views.base.CommonBaseFragment
import com.solrilin.nfctools.databinding.FragmentTagProductInfoBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.tag.WriteViewModel

class TagProductInfoFragment : CommonBaseFragment<FragmentTagProductInfoBinding>(FragmentTagProductInfoBinding::class.java) {
    private val productViewModel: WriteViewModel by activityViewModel()

    override fun setupView() {
        // Each StateSuccess with product info appends rows, and nothing here clears them, so
        // repeated emissions add another set.
        productViewModel.statusData.observe(this) { status ->
            if (status is StateSuccess) {
                // Blank fields are skipped. Rows keep the order Type, Manufacturer, Other Info.
                status.result?.productInfo?.let { productInfo ->
                    productInfo.type.takeIf { it.isNotEmpty() }?.let { type ->
                        binding?.customViewTagProductInfo?.addInfoRow("Type", type)
                    }
                    productInfo.manufacturer.takeIf { it.isNotEmpty() }?.let { manufacturer ->
                        binding?.customViewTagProductInfo?.addInfoRow("Manufacturer", manufacturer)
                    }
                    productInfo.otherInfo.takeIf { it.isNotEmpty() }?.let { otherInfo ->
                        binding?.customViewTagProductInfo?.addInfoRow("Other Info", otherInfo)
                    }
                }
            }
        }
    }

    companion object
}
