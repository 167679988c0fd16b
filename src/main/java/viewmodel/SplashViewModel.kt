package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Splash state: mainActivity turns true when the splash time is over; disposables holds the timer.
 */
class SplashViewModel : ViewModel() {
    @JvmField
    val mainActivity = MutableLiveData<Boolean>()

    @JvmField
    val disposables = CompositeDisposable()
}
