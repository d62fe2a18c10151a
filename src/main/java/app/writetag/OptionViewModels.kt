/*
 * Each view model holds one editor choice as LiveData created without a value, so observers
 * receive nothing until a choice is set. The Wi-Fi model keeps the authentication and encryption
 * choices apart.
 */
package app.writetag

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.protocol.ProtocolItem
import app.security.AuthenOptionHolder
import app.security.EncryptionOption
import app.social.SocialItem

/** The social network chosen in the social record screen. */
class HomeViewModel : ViewModel() {
    val socialItem = MutableLiveData<SocialItem>()
}

/** The protocol chosen in the URL record screen. */
class ListViewModel : ViewModel() {
    val selectedProtocol = MutableLiveData<ProtocolItem>()
}

/** The authentication and encryption chosen in the Wi-Fi record screen. */
class DetailViewModel : ViewModel() {
    val authenOption = MutableLiveData<AuthenOptionHolder>()
    val encryptionOption = MutableLiveData<EncryptionOption>()
}
