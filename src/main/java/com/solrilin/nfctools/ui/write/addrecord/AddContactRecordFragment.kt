/*
 * Builds a contact record from name, email, website, phone, address and company fields, which can
 * also be filled from a contact picked on the device. setupViews reads an optional record id from
 * the "data" argument, wires click and text-change handlers, and observes statusLive, successLive
 * and the billing manager's isReadyLiveData. It shows a banner only when the billing manager is
 * not connected, and it loads the stored record when an id was passed. Importing runs in two
 * steps. When the permissionCamera request is granted, onRequestPermissionsResult opens the
 * contact picker under contactResultNum. onActivityResult then reads the picked contact's data
 * rows into the fields.
 */
package com.solrilin.nfctools.ui.write.addrecord

import s1.ActionDispatcher
import app.ads3.AdManager
import app.ads3.BannerAdRequest
import app.ads3.BillingManager
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.ContactsContract
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import app.nfc.NativeAdBinder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import co.solvaza.library.views.base.CommonBaseFragment
import com.solrilin.nfctools.databinding.FragmentAddContactRecordBinding
import app.importrecord.FunctionObserver
import app.importrecord.PickContactClickListener
import app.fragments.AddContactRecordObserver
import app.fragments.ContactActionInvoker
import app.fragments.ContactFieldValidator
import app.fragments.ContactRecordClickListener
import app.fragments.TextWatcherAdapter
import app.writetag.WriteViewModel
import app.nfc.write.ContactRecord2

class AddContactRecordFragment :
    CommonBaseFragment<FragmentAddContactRecordBinding>(FragmentAddContactRecordBinding::class.java) {

    var contactRecord: ContactRecord2? = null

    val contactViewModel: WriteViewModel by viewModel()
    val recordViewModel: ActionDispatcher by activityViewModels()
    val backClickListener = ContactActionInvoker(this, 0)
    /**
     * Request code matched in onRequestPermissionsResult before the contact picker is launched.
     */
    val permissionCamera = 1
    /**
     * Request code for the contact picker, matched in onActivityResult.
     */
    val contactResultNum = 2
    /**
     * Stays -1 when no "data" argument is present, and in that case no stored record is loaded.
     */
    var recordId = -1L
    private val banner: AdManager by inject()
    private val premiumViewModel: BillingManager by inject()

    override fun setupViews() {
        arguments?.let {
            recordId = it.getLong("data", -1L)
        }
        binding?.let {
            // The two ContactRecordClickListener instances take the same two arguments in opposite
            // order, so each one is built by a different constructor.
            it.ivBack.setOnClickListener(ContactRecordClickListener(it, this))
            it.saveBtn.setOnClickListener(ContactRecordClickListener(this, it))
            // Only name, email and website get validators, with indexes 0, 1 and 2. Phone, address
            // and company changes are not watched.
            it.edtName.addTextChangedListener(TextWatcherAdapter(ContactFieldValidator(it, this, 0)))
            it.edtEmail.addTextChangedListener(TextWatcherAdapter(ContactFieldValidator(it, this, 1)))
            it.edtWebsite.addTextChangedListener(TextWatcherAdapter(ContactFieldValidator(it, this, 2)))
            it.ivImportContact.setOnClickListener(PickContactClickListener(this))
        }

        contactViewModel.statusLive.observe(this, FunctionObserver(20, AddContactRecordObserver(this, 0)))

        binding?.let {
            // The system back press clicks ivBack, so it follows the same path as the on-screen
            // back button.
            activity?.let { activity ->
                NativeAdBinder.registerBackCallback(activity) { it.ivBack.performClick() }
            }

            // The banner is requested only when the billing manager reports it is not connected.
            if (!premiumViewModel.isConnected)
                banner.showBannerAd("AddContactRecordFragment", it.linearBanner, BannerAdRequest(
                    hashMapOf("position" to "AddContactRecordFragment")
                ))
        }
        premiumViewModel.isReadyLiveData.observe(this, FunctionObserver(20, AddContactRecordObserver(this, 1)))
        contactViewModel.successLive.observe(this, FunctionObserver(20, AddContactRecordObserver(this, 2)))

        if (recordId != -1L) {
            contactViewModel.loadRecord(recordId)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionCamera) {
            grantResults.let {
                // Android can deliver an empty grantResults array when a request is cancelled.
                // That case is treated like a denial, and the picker is not opened.
                if (it.isNotEmpty() && it[0] == PackageManager.PERMISSION_GRANTED)
                    startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), contactResultNum)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, dataIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, dataIntent)
        // Other request codes, and picks that were cancelled, are ignored.
        if (requestCode == contactResultNum && resultCode == Activity.RESULT_OK) {
            val contentResolver = requireActivity().contentResolver
            dataIntent?.data?.let {
                // Queries the picked contact URI with every column and uses only the first row.
                val c = contentResolver.query(it, null, null, null, null)
                if (c != null && c.moveToFirst()) {
                    // The contact _ID comes back as a string and is parsed to a Long. The !!
                    // throws if the column is null.
                    val id = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID))!!.toLong()
                    // Read every data row of the picked contact and fill the matching fields
                    val cur1 = requireActivity().contentResolver.query(
                        ContactsContract.Data.CONTENT_URI, arrayOf(
                            ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Phone.NUMBER,
                            ContactsContract.CommonDataKinds.Phone.TYPE,
                            ContactsContract.CommonDataKinds.Phone.LABEL
                        ), ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        arrayOf(id.toString()), null
                    )
                    // A cursor that is null or has no rows skips the field filling entirely.
                    if (cur1 != null && cur1.count > 0) {
                        while (cur1.moveToNext()) {
                            // The MIME type of each data row decides which field receives its
                            // value.
                            val type = cur1.getString(cur1.getColumnIndex(ContactsContract.Data.MIMETYPE))
                            binding?.let { binding ->
                                when (type) {
                                    // Each branch reads the column named by Phone.NUMBER. In
                                    // ContactsContract, that is DATA1, the column shared by email
                                    // address, display name, website URL, phone number, formatted
                                    // postal address and company. When a contact has several rows
                                    // of one kind, later rows overwrite earlier ones. For example,
                                    // with two phone rows, edtPhone ends up holding the second
                                    // number.
                                    ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE -> {
                                        binding.edtEmail.setText(cur1.getString(cur1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)))
                                    }
                                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE -> {
                                        binding.edtName.setText(cur1.getString(cur1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)))
                                    }
                                    ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE -> {
                                        binding.edtWebsite.setText(cur1.getString(cur1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)))
                                    }
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> {
                                        binding.edtPhone.setText(cur1.getString(cur1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)))
                                    }
                                    ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE -> {
                                        binding.edtAddress.setText(cur1.getString(cur1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)))
                                    }
                                    ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE -> {
                                        binding.edtCompany.setText(cur1.getString(cur1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)))
                                    }
                                }
                            }
                        }
                        cur1.close()
                    }
                }
                // Closes the contact cursor whether or not moveToFirst found a row.
                c?.close()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Set on every start so the window resizes when the keyboard opens, keeping the lower
        // fields reachable.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
