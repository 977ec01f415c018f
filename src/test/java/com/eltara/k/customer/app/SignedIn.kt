/*
 * Signs a user in without driving the sign-in screens. It takes the authentication helper from a
 * freshly created app component by reflection and runs the token request and the sign-on as flows
 * to completion. Between those two steps it calls access with the number the server last texted.
 * It then binds the socket service and builds the current orders screen, in that order.
 */
package com.eltara.k.customer.app

import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity
import com.instabug.library.DaggerAppComponent
import com.instabug.library.DefaultAuthenticationHelper
import com.instabug.library.DeviceValidation
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubs.server.ApiStandInServer
import javax.inject.Provider

/**
 * A user signed in at the REST stand-in through the app's own session (the component's authentication helper,
 * which the sign-in screens use: token requested, signed on, device checked in), then the current orders screen
 * opened for them. [access] runs between the token request and the sign-on, to give the stand-in's user its
 * permissions and roles.
 */
object SignedIn {
    @JvmStatic
    @JvmOverloads
    fun currentOrders(server: ApiStandInServer, access: (phone: String) -> Unit = {}): CurrentOrdersActivity {
        val app = RuntimeEnvironment.getApplication() as CustomerApplication
        // getDeclaredField throws NoSuchFieldException if the generated component has no field by
        // this exact name.
        val field = DaggerAppComponent::class.java.getDeclaredField("authenticationHelperProvider").apply { isAccessible = true }
        val session = (field.get(app.createComponent()) as Provider<*>).get() as DefaultAuthenticationHelper
        val number = DeviceValidation("+41", "791234567")
        runBlocking {
            // toList collects each flow to its end, so the token request has finished before
            // access seeds data for that number.
            session.verifyDevice(number).toList()
            access(server.lastTextedNumber())
            // The token the server texted is copied into the same DeviceValidation that requested
            // it.
            session.validateCode(number.copy(token = server.textedToken(server.lastTextedNumber()))).toList()
        }
        // The binder must be registered before setup(), since the activity may bind the service
        // while it starts.
        SocketHost.bind(app)
        return Robolectric.buildActivity(CurrentOrdersActivity::class.java).setup().get()
    }
}
