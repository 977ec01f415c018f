/*
 * Bundles many small deferred actions into one Runnable. Each constructor stores its argument in
 * r_2 and a matching tag in q. Later, run switches on q, casts r_2 back to the type that tag
 * implies, and performs that action. The actions cover stream and online-state timers,
 * garbage-collection scheduling, rethrowing errors, syncing non-fatal reports, focus and keyboard
 * handling, toolbar and layout animation, and start-up file cleanup. Both fields are vals, so an
 * instance takes the same branch every time it runs.
 */
package com.instabug.library

import android.animation.LayoutTransition
import android.os.Process
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.core.OnlineState
import com.instabug.library.util.InstabugSDKLogger
import com.eltara.k.common.app.setVisible
import com.eltara.k.common.app.updateConstraints
import com.eltara.k.common.app.ui.layouts.TextInputEditTextWithSuffix
import com.eltara.k.common.share.ShareQrCodeFragment
import com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment
import com.eltara.k.common.signin.token.SignInTokenFragment
import com.eltara.k.customer.app.ui.StartActivity
import com.eltara.k.customer.messages.ui.OrderMessagesFragment
import com.eltara.k.customer.orders.create.api.SearchFragment
import com.eltara.k.customer.standalone.R
import java.io.File
import java.util.Locale
import java.util.regex.Pattern

class fj4 : Runnable {
    /**
     * Set only by the constructor. run uses it alone to choose a branch, so it must agree with the
     * runtime type of r_2, or that branch's cast throws ClassCastException.
     */
    @JvmField
    val q: Int

    /**
     * Typed Any so that one field can hold every constructor's argument. The real type is
     * recovered by the cast in run's branch for q.
     */
    @JvmField
    val r_2: Any

    /**
     * Each constructor pairs one parameter type with its own tag, and the numbers do not follow
     * declaration order (gj4 gets 0, SearchFragment gets 28). Adding an action needs an unused tag
     * plus a matching branch in run.
     */
    constructor(target: sc.b) {
        q = 8
        this.r_2 = target
    }

    constructor(target: com.google.firebase.installations.a) {
        q = 10
        this.r_2 = target
    }

    constructor(target: ps4) {
        q = 11
        this.r_2 = target
    }

    constructor(target: p65) {
        q = 12
        this.r_2 = target
    }

    constructor(target: com.journeyapps.barcodescanner.a.c) {
        q = 13
        this.r_2 = target
    }

    constructor(target: fe.b) {
        q = 14
        this.r_2 = target
    }

    constructor(target: ii) {
        q = 15
        this.r_2 = target
    }

    constructor(target: gw) {
        q = 16
        this.r_2 = target
    }

    constructor(target: TextInputEditTextWithSuffix) {
        q = 19
        this.r_2 = target
    }

    constructor(target: si) {
        q = 20
        this.r_2 = target
    }

    constructor(target: RecyclerView) {
        q = 21
        this.r_2 = target
    }

    constructor(target: nf4) {
        q = 22
        this.r_2 = target
    }

    constructor(target: ShareQrCodeFragment) {
        q = 23
        this.r_2 = target
    }

    constructor(target: SignInPhoneNumberFragment) {
        q = 24
        this.r_2 = target
    }

    constructor(target: SignInTokenFragment) {
        q = 25
        this.r_2 = target
    }

    constructor(target: StartActivity) {
        q = 26
        this.r_2 = target
    }

    constructor(target: OrderMessagesFragment) {
        q = 27
        this.r_2 = target
    }

    constructor(target: SearchFragment) {
        q = 28
        this.r_2 = target
    }

    constructor(target: gj4) {
        q = 0
        this.r_2 = target
    }

    constructor(target: ov1) {
        q = 1
        this.r_2 = target
    }

    constructor(target: d63) {
        q = 6
        this.r_2 = target
    }

    /**
     * A task built from a Throwable never returns normally from run: tag 7 always throws.
     */
    constructor(target: Throwable) {
        q = 7
        this.r_2 = target
    }

    constructor(target: k1) {
        q = 3
        this.r_2 = target
    }

    constructor(target: k1.c) {
        q = 4
        this.r_2 = target
    }

    constructor(target: th2) {
        q = 5
        this.r_2 = target
    }

    constructor(target: ux1.d) {
        q = 2
        this.r_2 = target
    }

    /**
     * Only tags 0 to 8, 10 to 16 and 19 to 28 are set by a constructor. Tags 9, 17 and 18 have no constructor (17, the loading dialog's keyboard hiding, is HideKeyboardTask; 18, the loading indicator's bad-connection text, is BadConnectionTask), and any
     * other unlisted value reaches the SearchFragment cast in the else branch.
     */
    override fun run() {
        when (q) {
            0 -> {
                val task = r_2 as gj4
                task.d.a(zp(task))
            }
            1 -> {
                (r_2 as ov1).b.start()
            }
            2 -> {
                val scheduler = r_2 as ux1.d
                val store = scheduler.b
                val collector = scheduler.`this$0`
                // Garbage collection is handed to the store's queue through h under the "Collect
                // garbage" label. c is set to true before a() is called on the scheduler, so
                // anything a() reads from c is already true.
                store.a.h("Collect garbage", i94(store, collector))
                scheduler.c = true
                scheduler.a()
            }
            3 -> {
                val stream = r_2 as k1
                val state = stream.g
                // The check fails unless the stream is still in Backoff when this delayed task
                // fires. The state then goes back to Initial before g() runs, and d() must report
                // the stream started afterwards.
                ey5.l(state == ws3.Backoff, "State should still be backoff but was %s", state)
                stream.g = ws3.Initial
                stream.g()
                ey5.l(stream.d(), "Stream should have started")
            }
            4 -> {
                val observer = r_2 as k1.c
                // The stream's identity hash is printed in hex through %x, which tells separate
                // stream instances apart in the log. The state becomes Open only after logging,
                // and then k.b() is notified.
                yw1.a(1, observer.`this$0`.javaClass.simpleName, "(%x) Stream is open", System.identityHashCode(observer.`this$0`))
                val stream = observer.`this$0`
                stream.g = ws3.Open
                stream.k.b()
            }
            5 -> {
                val tracker = r_2 as th2
                // The pending timer handle is cleared first. The format call with 10 produces
                // "Backend didn't respond within 10 seconds", which is passed to a before the
                // online state is forced to OFFLINE.
                tracker.c = null
                ey5.l(tracker.a == OnlineState.UNKNOWN, "Timer should be canceled if we transitioned to a different state.")
                tracker.a(String.format(Locale.ENGLISH, "Backend didn't respond within %d seconds\n", 10))
                tracker.b(OnlineState.OFFLINE)
            }
            6 -> {
                val store = r_2 as d63
                // Streams are restarted only when e_3 is true; otherwise this tag does nothing.
                if (store.e_3) {
                    yw1.a(1, "RemoteStore", "Restarting streams for network reachability change.")
                    store.e()
                }
            }
            7 -> {
                val error = r_2 as Throwable
                // An OutOfMemoryError is replaced by a new OutOfMemoryError carrying advice text,
                // with the original as its cause, so it stays an Error. Any other Throwable is
                // wrapped in a RuntimeException. Either one escapes run on whatever thread
                // executes it.
                if (error is OutOfMemoryError) {
                    val outOfMemory = OutOfMemoryError("Firestore (23.0.1) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.")
                    outOfMemory.initCause(error)
                    throw outOfMemory
                }
                throw RuntimeException("Internal error in Cloud Firestore (23.0.1).", error)
            }
            8 -> {
                val task = r_2 as sc.b
                task.`this$0`.d()
                // d() on the outer object always runs, while b() and a.run() run only when b is
                // non-null.
                if (task.b != null) {
                    task.b()
                    task.a.run()
                }
            }
            9 -> {
                throw r_2 as RuntimeException
            }
            10 -> {
                (r_2 as com.google.firebase.installations.a).b(false)
            }
            11 -> {
                (r_2 as ps4).a.commit()
            }
            12 -> {
                val manager = r_2 as p65
                // There are three outcomes. If c.a is false, reporting is disabled and it only
                // logs. If d() returns an empty list, it logs that nothing needs syncing.
                // Otherwise the list goes to a.a together with an n65 built on this manager.
                if (!manager.c.a) {
                    InstabugSDKLogger.d("NonFatalsManagerImpl", "NonFatals reporting is DISABLED")
                } else {
                    val nonFatals: List<mv4> = manager.d()
                    if (nonFatals.isEmpty()) {
                        InstabugSDKLogger.d("NonFatalsManagerImpl", "Nothing to sync")
                    } else {
                        manager.a.a(nonFatals, n65(manager))
                    }
                }
            }
            13 -> {
                com.journeyapps.barcodescanner.a.a((r_2 as com.journeyapps.barcodescanner.a.c).`this$0`)
            }
            14 -> {
                val owner = (r_2 as fe.b).`this$0`
                // b is cleared before a() is called, so a() runs with the flag already false.
                owner.b = false
                owner.a()
            }
            15 -> {
                (r_2 as ii).t()
            }
            16 -> {
                val fragment = r_2 as gw
                // This is a fade-in: alpha 0, then visible, then animate alpha to 1. The toolbar
                // is looked up through S1 before each step, and a null lookup skips only that
                // step.
                var toolbar: View? = fragment.S1(R.id.toolbar)
                if (toolbar != null) {
                    toolbar.alpha = 0.0f
                }

                toolbar = fragment.S1(R.id.toolbar)
                if (toolbar != null) {
                    toolbar.setVisible(true)
                }

                toolbar = fragment.S1(R.id.toolbar)
                if (toolbar != null) {
                    toolbar.animate()?.alpha(1.0f)
                }
            }
            19 -> {
                (r_2 as TextInputEditTextWithSuffix).clearFocus()
            }
            20 -> {
                ((r_2 as si).f as DialogFragment).G1(false, false)
            }
            21 -> {
                // The RecyclerView's parent must be a ConstraintLayout, or the cast throws
                // ClassCastException; the constraint change itself is built by js2.
                val recyclerView = r_2 as RecyclerView
                (recyclerView.parent as ConstraintLayout).updateConstraints(js2(recyclerView))
            }
            // Installing a fresh LayoutTransition makes later child additions and removals in a
            // animate.
            22 -> {
                (r_2 as nf4).a.layoutTransition = LayoutTransition()
            }
            23 -> {
                ((r_2 as ShareQrCodeFragment).getPresenter() as cj3).b()
            }
            24 -> {
                val fragment = r_2 as SignInPhoneNumberFragment
                val phoneNumberEditText: View? = fragment.getBinding().d
                // focus the field and bring up the soft keyboard
                if (phoneNumberEditText != null) {
                    // The safe cast leaves imm null when the service is missing or is not an
                    // InputMethodManager. In that case the field gets neither focus nor the
                    // keyboard.
                    val imm = phoneNumberEditText.context?.getSystemService("input_method") as? InputMethodManager
                    if (imm != null) {
                        if (!phoneNumberEditText.hasFocus()) {
                            phoneNumberEditText.requestFocus()
                        }
                        imm.showSoftInput(phoneNumberEditText, 1)
                    }
                }
            }
            25 -> {
                val fragment = r_2 as SignInTokenFragment
                val tokenNumberEditText: View? = fragment.getBinding().e
                // focus the field and bring up the soft keyboard
                if (tokenNumberEditText != null) {
                    // Same sequence as tag 24, applied to binding field e of the token screen.
                    val imm = tokenNumberEditText.context?.getSystemService("input_method") as? InputMethodManager
                    if (imm != null) {
                        if (!tokenNumberEditText.hasFocus()) {
                            tokenNumberEditText.requestFocus()
                        }
                        imm.showSoftInput(tokenNumberEditText, 1)
                    }
                }
            }
            26 -> {
                val activity = r_2 as StartActivity
                // Higher values mean lower priority in android.os.Process, so initializeApp and
                // the cleanup below run at reduced priority on the current thread.
                Process.setThreadPriority(10)
                activity.initializeApp()
                val filesDir = File(activity.filesDir.path)
                if (filesDir.isDirectory) {
                    val files = filesDir.listFiles()
                    // listFiles can return null on an I/O error, in which case no cleanup happens.
                    if (files != null) {
                        val filesUnableToDelete = ArrayList<File>()
                        for (file in files) {
                            val fileName = file.name
                            // matches() needs the whole name to fit, so "report.csv" matches and
                            // "report.csv.bak" does not; a name such as "datacsv" with no dot also
                            // matches.
                            val pattern = Pattern.compile(".*csv")
                            val matcher = pattern.matcher(fileName)
                            // Thanks to short-circuiting, deletion is attempted only on matching
                            // names. Failed deletions are collected and logged after the loop.
                            if (matcher.matches() && !file.delete()) {
                                filesUnableToDelete.add(file)
                            }
                        }
                        for (fileUnableToDelete in filesUnableToDelete) {
                            Logger.error("UI", "Generated report CSV could not be deleted. " + fileUnableToDelete.path)
                        }
                    }
                }
            }
            27 -> {
                val fragment = r_2 as OrderMessagesFragment
                // The scroll position is captured now into p43.q and handed, with the fragment, to
                // a zs0 listener on global layout events. If the fragment has no view, nothing is
                // registered.
                val scrollTrigger = p43()
                scrollTrigger.q = fragment.getScrollPosition()
                val view = fragment.view
                view?.viewTreeObserver?.addOnGlobalLayoutListener(zs0(fragment, scrollTrigger))
            }
            else -> {
                // Tag 28 and any tag without its own case end here. v0 is called on the toolbar
                // animation helper before i() on the fragment's navigation controller.
                val fragment = r_2 as SearchFragment
                fragment.toolbarAnimationHelper.v0()
                NavHostFragment.findNavController(fragment).i()
            }
        }
    }
}
