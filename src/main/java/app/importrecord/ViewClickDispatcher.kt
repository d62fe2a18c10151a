/*
 * Casts the stored target to the type that the index expects, then runs that index's action, so a
 * listener built with a mismatched target fails with ClassCastException only when clicked, not
 * when constructed. The actions fall into a few kinds: dispatching a fixed state or action to a
 * view model, closing a dialog or popup, starting or showing another screen, requesting contact
 * access, navigating, and forwarding the click to the target's own handler. The listener itself
 * holds only the target and the index.
 */
package app.importrecord

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import app.coroutines.Analytics
import app.fragments.AddRecordAction
import app.integration.ExecutorHolder
import app.nfc.ViewDelayedAction
import app.onboard.OnboardDoneState
import app.onboard.OnboardSkipState
import app.onboard.SplashEndState
import app.onboard.SplashRetryState
import app.onboard.SplashStartState
import app.resources.IdRes
import app.startup.AppUtils
import app.tag.NfcAction
import app.tooltip.TooltipHolder
import co.solvaza.library.views.customs.LoadingDSDialog
import co.solvaza.library.views.customs.LoadingDSDialogNoBinding
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.C0_2
import com.facebook.H_2
import com.facebook.appevents.A_2
import com.facebook.internal.a1_2
import com.google.android.material.datepicker.MaterialDatePicker
import com.solrilin.nfctools.MainActivity
import com.solrilin.nfctools.databinding.ActivityMainBinding
import com.solrilin.nfctools.management.ReadViewFailEvent
import com.solrilin.nfctools.ui.importrecord.ImportRecordActivity
import com.solrilin.nfctools.ui.onboard.AddMailContentFragment
import com.solrilin.nfctools.ui.onboard.AdvancedFeaturesFragment
import com.solrilin.nfctools.ui.onboard.FirstOnboardFragment
import com.solrilin.nfctools.ui.onboard.MoreNetworksFragment
import com.solrilin.nfctools.ui.onboard.RatingOnboardFragment
import com.solrilin.nfctools.ui.other.SetPasswordDialogFragment
import com.solrilin.nfctools.ui.read.CompleteDialogFragment
import com.solrilin.nfctools.ui.read.DeviceNotSupportDialogFragment
import com.solrilin.nfctools.ui.read.InformationDialogFragment
import com.solrilin.nfctools.ui.read.ReadyScanDialogFragment
import com.solrilin.nfctools.ui.read.SaveNameDialogFragment
import com.solrilin.nfctools.ui.savetag.SearchTagDialogFragment
import com.solrilin.nfctools.ui.write.InformationWriteDialogFragment
import com.solrilin.nfctools.ui.write.WriteActivity
import com.solrilin.nfctools.ui.write.addrecord.AddContactRecordFragment
import com.solrilin.nfctools.ui.write.addrecord.AddRecordFragment

// Click listener shared by many screens; index selects the target type and its action.
class ViewClickDispatcher(val target: Any, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val owner = target
        when (index) {
            0 -> {
                // This is the only branch inside try/catch, and the cast sits within it, so both a
                // wrong target type and a failure to start WriteActivity are logged rather than
                // crashing.
                try {
                    val intent = Intent(owner as ImportRecordActivity, WriteActivity::class.java)
                    owner.startActivity(intent)
                } catch (exception: Exception) {
                    AppUtils.logException(exception)
                }
            }

                // Cases 1 to 5 each send one fixed object to their fragment's view model, and the
                // pairing is set only here, for example case 1 sends SplashEndState from
                // AddMailContentFragment and case 3 sends OnboardSkipState from
                // FirstOnboardFragment.
                1 -> {
                (owner as AddMailContentFragment).viewModel.dispatch(SplashEndState)
                    }

                    2 -> {
                (owner as AdvancedFeaturesFragment).viewModel.dispatch(OnboardDoneState)
                        }

                        3 -> {
                (owner as FirstOnboardFragment).viewModel.dispatch(OnboardSkipState)
                            }

                            4 -> {
                (owner as MoreNetworksFragment).viewModel.dispatch(SplashStartState)
                                }

                                5 -> {
                (owner as RatingOnboardFragment).viewModel.dispatch(SplashRetryState)
                                    }

                                        // Cases 6 to 9, 11, 12 and 14 only close their dialog;
                                        // dismissAllowingStateLoss keeps a click after the host
                                        // saved its state from throwing IllegalStateException, at
                                        // the cost that the dismissal may not survive recreation.
                                        6 -> {
                (owner as SetPasswordDialogFragment).dismissAllowingStateLoss()
                                            }

                                            7 -> {
                (owner as CompleteDialogFragment).dismissAllowingStateLoss()
                                                }

                                                8 -> {
                (owner as DeviceNotSupportDialogFragment).dismissAllowingStateLoss()
                                                    }

                                                    9 -> {
                (owner as InformationDialogFragment).dismissAllowingStateLoss()
                                                        }

                                                        10 -> {
                val dialog = owner as ReadyScanDialogFragment
                // The optional callback runs while the dialog is still attached, and only then is
                // it dismissed; with a null callback the click just closes the dialog.
                dialog.callback?.invoke()
                dialog.dismissAllowingStateLoss()
                                                            }

                                                            11 -> {
                (owner as SaveNameDialogFragment).dismissAllowingStateLoss()
                                                                }

                                                                12 -> {
                (owner as SearchTagDialogFragment).dismissAllowingStateLoss()
                                                                    }

                                                                    13 -> {
                val tooltip = owner as TooltipHolder
                // The scroll listener is removed before the popup closes, so later scrolls of the
                // anchor's view tree stop reaching it; if the anchor reference is cleared the
                // removal is skipped, and a null popup makes the dismiss a no-op.
                tooltip.anchor.get()?.viewTreeObserver?.removeOnScrollChangedListener(tooltip.scrollListener)
                tooltip.popupWindow?.dismiss()
                                                                        }

                                                                        14 -> {
                (owner as InformationWriteDialogFragment).dismissAllowingStateLoss()
                                                                            }

                                                                            15 -> {
                val activity = owner as WriteActivity
                val event = ReadViewFailEvent("write")
                // The failure event tagged "write" is tracked before the dialog is built, so it is
                // recorded even if showing the dialog then fails.
                Analytics.track(event)
                val dialog = InformationWriteDialogFragment()
                val bundle = Bundle()
                val action = NfcAction.WRITE
                bundle.putSerializable("EXTRA_DATA", action)
                dialog.arguments = bundle
                // Non-cancelable, so back presses and taps outside leave the dialog open.
                dialog.isCancelable = false
                dialog.show(activity.supportFragmentManager, dialog.tag)
                                                                                }

                                                                                16 -> {
                val fragment = owner as AddContactRecordFragment
                // requireActivity throws IllegalStateException if the fragment is detached when
                // this click arrives.
                val context = fragment.requireActivity().baseContext
                val permission = ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS")
                // Without the permission only the request is made, and the contact picker does not
                // open on this click.
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    val intent = Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI)
                    // The picked contact returns through the fragment's onActivityResult under
                    // pickContactRequestCode, and a permission answer through
                    // onRequestPermissionsResult under permissionRequestCode, so these codes must
                    // match what the fragment checks there.
                    fragment.startActivityForResult(intent, fragment.pickContactRequestCode)
                } else fragment.requestPermissions(arrayOf("android.permission.READ_CONTACTS"), fragment.permissionRequestCode)
                                                                                    }

                                                                                    17 -> {
                (owner as AddRecordFragment).viewModel.dispatch(AddRecordAction)
                                                                                        }

                                                                                        18 -> {
                @Suppress("UNCHECKED_CAST")
                val action = owner as (View) -> Any?
                view.isClickable = false
                action.invoke(view)
                view.postDelayed(ViewDelayedAction(view, 0), 300)
                                                                                            }

                                                                                            // Cases 19, 20 and 23 hand the clicked view,
                                                                                            // together with the target used as NavDirections, a
                                                                                            // native ad or a date picker, to a static helper on
                                                                                            // the matching library class.
                                                                                            19 -> {
                val directions = owner as NavDirections
                Navigation.a(directions, view)
                                                                                                }

                                                                                                20 -> {
                val nativeAd = owner as MaxNativeAd
                MaxNativeAdView.b(nativeAd, view)
                                                                                                    }

                                                                                                    21 -> {
                val button = owner as H_2
                val context = button.context
                val logger = A_2(context, null)
                // A logger is built on the button's context, but the button's event name is logged
                // with the current session id only when C0_2.a() returns true.
                if (C0_2.a()) {
                    val loggerImpl = logger.a
                    val sessionId = ExecutorHolder.currentSessionId()
                    val eventName = button.b
                    loggerImpl.a(eventName, null, null, true, sessionId)
                }
                // The listener in d_3 takes precedence over the one in c; with both null the click
                // has no effect beyond the optional logging.
                val listener = button.d_3
                if (listener != null) listener.onClick(view) else {
                    val fallbackListener = button.c
                    if (fallbackListener != null) {
                        fallbackListener.onClick(view)
                    }
                }
                                                                                                        }

                                                                                                        22 -> {
                (owner as a1_2).cancel()
                                                                                                            }

                                                                                                            23 -> {
                MaterialDatePicker.b(owner as MaterialDatePicker, view)
                                                                                                                }

                                                                                                                24 -> {
                // getViewBinding() must return an ActivityMainBinding or this cast throws; setting
                // selectedItemId switches the bottom navigation to the save-tag tab.
                val activity = owner as MainActivity
                (activity.getViewBinding() as ActivityMainBinding).bottomNavigation.selectedItemId =
                    IdRes.nav_save_tag
                                                                                                                    }

                                                                                                                    // Case 25 and the else branch both dismiss a loading
                                                                                                                    // dialog with true and differ only in its type: any
                                                                                                                    // index outside 0 to 25, negatives included,
                                                                                                                    // requires a LoadingDSDialogNoBinding target.
                                                                                                                    25 -> {
                (owner as LoadingDSDialog).dismissLoadingDialog(true)
            }

                                                                                                                    else -> {
                (owner as LoadingDSDialogNoBinding).dismissLoadingDialog(true)
            }
                                                                                                                        }
                                                                                                                            }
                                                                                                                                }
