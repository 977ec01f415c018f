/*
 * Lifecycle observer whose method a unregisters itself from the owner's lifecycle and then throws,
 * while each other callback forwards itself and the owner to a static il0 method.
 */
package com.eltara.k.common.app.ui.helpers;

import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.il0;
import androidx.lifecycle.LifecycleOwner;
import com.instabug.library.jl0;

public final class LifecycleFriendlySnackbarReferenceSnackbarClosure1x2 implements jl0 {

	@Override
	public void a(LifecycleOwner owner) {
		// A null owner fails here, before the lifecycle is touched.
		Intrinsics.checkNotNullParameter(owner, "owner");
		owner.getLifecycle().c(this);
		// Once the observer is removed from the lifecycle, this method always throws.
		throw null;
	}

	@Override
	public void c(LifecycleOwner lifecycleOwner) {
		// Callbacks and il0 methods do not pair by letter: d calls il0.c and g calls il0.d.
		il0.a(this, lifecycleOwner);
	}

	@Override
	public void d(LifecycleOwner lifecycleOwner) {
		il0.c(this, lifecycleOwner);
	}

	@Override
	public void e(LifecycleOwner lifecycleOwner) {
		il0.e(this, lifecycleOwner);
	}

	@Override
	public void f(LifecycleOwner lifecycleOwner) {
		il0.f(this, lifecycleOwner);
	}

	@Override
	public void g(LifecycleOwner lifecycleOwner) {
		il0.d(this, lifecycleOwner);
	}

}
