/*
 * Callable that writes a picked value into one view model field, with type choosing both the
 * receiver class and the field: 0 sets a HomeViewModel's socialItem, 1 a ListViewModel's
 * selectedProtocol, 2 a DetailViewModel's authenOption, and any other a DetailViewModel's
 * encryptionOption.
 */
package app.fragments

import app.social.SocialItem
import app.protocol.ProtocolItem
import app.writetag.HomeViewModel
import app.writetag.ListViewModel
import app.writetag.DetailViewModel
import app.security.EncryptionOption
import app.security.AuthenOptionHolder

// Sets the value on the view model field selected by [type].
class ViewModelSetterReference(
    private val type: Int,
    private val receiver: Any
) : (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit {
        when (type) {
            0 -> {
                // Both casts throw ClassCastException when the value or the receiver does not fit
                // the type, so callers must pair them; SocialNetworkObserver uses type 0 with
                // fragment.viewModel.
                val item = p1 as SocialItem;
                val vm = receiver as HomeViewModel;
                vm.socialItem.value = item;
                return (Unit);
            }

            1 -> {
                val protocol = p1 as ProtocolItem;
                val vm = receiver as ListViewModel;
                vm.selectedProtocol.value = protocol;
                return (Unit);
            }

            2 -> {
                val option = p1 as AuthenOptionHolder;
                val vm = receiver as DetailViewModel;
                vm.authenOption.value = option;
                return (Unit);
            }

            else -> {
                // Every type outside 0 to 2, such as 3 or -1, lands here.
                val option = p1 as EncryptionOption;
                val vm = receiver as DetailViewModel;
                vm.encryptionOption.value = option;
                return (Unit);
            }
        }
    }
}
