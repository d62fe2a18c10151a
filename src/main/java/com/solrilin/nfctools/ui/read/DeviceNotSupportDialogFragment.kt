/*
 * Sets the no-NFC dialog's message from string resources and makes its Cancel text close the
 * dialog.
 */
package com.solrilin.nfctools.ui.read

import app.resources.StringResIds
import app.tag.DialogCloseClickListener
import co.solvaza.library.views.base.CommonBaseDialogFragment
import com.solrilin.nfctools.databinding.DialogDeviceNotSupportBinding

/**
 * Shown when the device has no NFC. The caller makes it not cancelable, so only Cancel closes it.
 */
class DeviceNotSupportDialogFragment :
    CommonBaseDialogFragment<DialogDeviceNotSupportBinding>(DialogDeviceNotSupportBinding::class.java) {

    override fun setUpViews() {
        // With a null binding nothing is set, and the dialog is left without text or a Cancel
        // handler.
        binding?.apply {
            txtContent.text = getString(StringResIds.msg_your_device_doesn_t_support_nfc_tags)
            txtCancel.setOnClickListener(DialogCloseClickListener(this@DeviceNotSupportDialogFragment, 8))
        }
    }
}
