/*
 * Each time it is invoked, shows a new order options bottom sheet on the order details activity.
 * The fragment is tagged in the fragment manager with a simple name worked out from its class.
 * Anonymous classes get a null tag. Local classes have their enclosing-member prefix removed.
 * Arrays of primitives get the component name plus "Array". Other classes use ClassReference's
 * simple name.
 */
package com.instabug.library;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;
import com.eltara.k.customer.orders.options.OrderOptionsBottomSheetDialogFragment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ShowOrderOptionsFunction extends Lambda
        implements Function0 {
    public final OrderDetailsActivity activity;

    public ShowOrderOptionsFunction(OrderDetailsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // A fresh fragment is created on every call, so repeated invocations each show their own
        // sheet.
        DialogFragment fragment = new OrderOptionsBottomSheetDialogFragment();
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        // Turns the Kotlin class reference back into the Java Class that the naming branches below
        // inspect.
        Class jClass = ((ClassReference) Reflection.getOrCreateKotlinClass(OrderOptionsBottomSheetDialogFragment.class)).getJClass();
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        // Simple name of the Kotlin class, used as the fragment tag
        boolean anonymousClass = jClass.isAnonymousClass();
        // This starting value is kept only for arrays whose component type is not primitive.
        String tag = "Array";
        String primitiveArrayName = null;
        // An anonymous class has no simple name, so that path sets the tag to null.
        if (!anonymousClass) {
            if (jClass.isLocalClass()) {
                tag = jClass.getSimpleName();
                Method enclosingMethod = jClass.getEnclosingMethod();
                if (enclosingMethod == null) {
                    Constructor enclosingConstructor = jClass.getEnclosingConstructor();
                    if (enclosingConstructor == null) {
                        Intrinsics.checkNotNullParameter(tag, "<this>");
                        Intrinsics.checkNotNullParameter(tag, "missingDelimiterValue");
                        // The part after the last '$' is kept: "Holder$Local" has its last '$' at
                        // index 6, so the tag becomes "Local"; a name with no '$' is kept whole.
                        int index = StringsKt.lastIndexOf(tag, '$', StringsKt.getLastIndex(tag), false);
                        if (index != -1) {
                            index++;
                            tag = tag.substring(index, tag.length());
                            Intrinsics.checkNotNullExpressionValue(tag, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        }
                    } else {
                        // Removes the constructor name plus '$'; if that prefix is not found,
                        // substringAfter returns the tag unchanged.
                        tag = StringsKt.substringAfter(tag, Intrinsics.stringPlus(enclosingConstructor.getName(), "$"), tag);
                    }
                } else {
                    // With method "build" and tag "build$Item", the tag becomes "Item"; if the
                    // prefix is not found, the tag is left unchanged.
                    tag = StringsKt.substringAfter(tag, Intrinsics.stringPlus(enclosingMethod.getName(), "$"), tag);
                }
            } else if (!jClass.isArray()) {
                // Looking up the single key just put in returns getClassSimpleName's result;
                // getSimpleName is used only if that result is null. A named, imported fragment
                // class like this one takes this branch.
                Map<String, String> simpleNames = new LinkedHashMap<>(Collections.singletonMap(jClass.getName(), ClassReference.Companion.getClassSimpleName(jClass)));
                String name = jClass.getName();
                tag = (String) ((LinkedHashMap) simpleNames).get(name);
                if (tag == null) {
                    tag = jClass.getSimpleName();
                }
            } else {
                Class componentType = jClass.getComponentType();
                // Arrays of object types skip this step and keep the tag "Array".
                if (componentType.isPrimitive()) {
                    Map<String, String> simpleNames = new LinkedHashMap<>(Collections.singletonMap(componentType.getName(), ClassReference.Companion.getClassSimpleName(componentType)));
                    String name = componentType.getName();
                    String componentName = (String) ((LinkedHashMap) simpleNames).get(name);
                    if (componentName != null) {
                        primitiveArrayName = Intrinsics.stringPlus(componentName, "Array");
                    }
                }
                if (primitiveArrayName != null) {
                    tag = primitiveArrayName;
                }
            }
        } else {
            tag = primitiveArrayName;
        }
        fragment.show(supportFragmentManager, tag);
        // Function0 must return an object, so Unit stands for "no result".
        return Unit.INSTANCE;
    }
}
