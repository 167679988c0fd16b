package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Splash state: splashFinished turns true when the splash time is over; disposables holds the timer.
 */
class SplashViewModel : ViewModel() {
    /**
     * No value until one is set, so observers get no call before the splash ends.
     */
    @JvmField
    val splashFinished = MutableLiveData<Boolean>()

    @JvmField
    val disposables = CompositeDisposable()
}
