/*
 * Holds the network state that list screens observe, and can be subclassed.
 */
package tv.vhx.lists

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import tv.vhx.util.NetworkState

open class UserListViewModel : ViewModel() {

    val networkState = MutableLiveData<NetworkState>()
}
