package com.eltara.k.common.app.ui.helpers;

import com.instabug.library.hy4;
import com.instabug.library.il0;
import com.instabug.library.it1;
import com.instabug.library.jl0;

public final class LifecycleFriendlySnackbarReferenceSnackbarClosure1x2 implements jl0 {

	@Override
	public void a(it1 owner) {
		hy4.i(owner, "owner");
		owner.getLifecycle().c(this);
		// Once the observer is removed from the lifecycle, this method always throws.
		throw null;
	}

	@Override
	public void c(it1 lifecycleOwner) {
		il0.a(this, lifecycleOwner);
	}

	@Override
	public void d(it1 lifecycleOwner) {
		il0.c(this, lifecycleOwner);
	}

	@Override
	public void e(it1 lifecycleOwner) {
		il0.e(this, lifecycleOwner);
	}

	@Override
	public void f(it1 lifecycleOwner) {
		il0.f(this, lifecycleOwner);
	}

	@Override
	public void g(it1 lifecycleOwner) {
		il0.d(this, lifecycleOwner);
	}

}
