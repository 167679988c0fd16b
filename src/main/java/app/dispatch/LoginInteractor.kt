/*
 * Builds a new API client for each login and queues the call wrapped in LoginCallback. It maps the
 * outcome to onLoggedIn or onLoginError.
 */
package app.dispatch

import app.contract.LoginModel
import app.contract.LoginPresenterContract
import app.warehouse.net.LoginCallback
import app.warehouse.net.WarehouseApiClient
import com.belvonix.warehouse.network.model.LoginResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends the credentials and reports the result to the presenter. A false status, or a failed
 * call, is a login error.
 */
class LoginInteractor(private val presenter: LoginPresenterContract) : LoginModel {
    override fun login(username: String, password: String) {
        val client = WarehouseApiClient()
        client.api.login(username, password).enqueue(LoginCallback(object : Callback<LoginResponse> {
            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                val body = response.body()
                // The null check comes first, so a non-2xx response, whose body Retrofit leaves
                // null, also ends in onLoginError; the error callback carries no reason either
                // way.
                if (body != null && body.status)
                    presenter.onLoggedIn(body)
                else
                    presenter.onLoginError()
            }

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                presenter.onLoginError()
            }
        }))
    }
}
