/*
 * Holds a static table pairing Android and React Native view class names with short component
 * names such as "RCTView", built once when the class loads. The public getMap method returns the
 * key it is given unchanged, so getMap's result does not depend on the table.
 */
package sdk.whatfix.common;

import java.util.HashMap;
import java.util.Map;

public class ReactMapper {

    /**
     * Double-brace initialization makes an anonymous HashMap subclass whose instance initializer
     * fills the entries once, at class load. Many keys share one value: LinearLayout, FrameLayout,
     * ViewStub and both gesture-handler roots all map to "RCTView".
     */
    private static final Map<String, String> map = new HashMap<String, String>() {
        {
            put("com.facebook.react.views.view.ReactViewGroup", "RCTView");
            put("com.facebook.react.views.text.ReactTextView", "RCTTextView");
            put("com.facebook.react.views.textinput.ReactEditText", "RCTUITextField");
            // This key is a bare simple name, unlike the fully qualified entry on the next line,
            // so either spelling finds "RCTUIImageViewAnimated" in this map.
            put("ReactImageView", "RCTUIImageViewAnimated");
            put("com.facebook.react.views.image.ReactImageView", "RCTUIImageViewAnimated");
            put("com.facebook.react.views.switchview.ReactSwitch", "RCTSwitch");
            put("com.facebook.react.views.picker.ReactPicker", "RCTPicker");
            put("com.facebook.react.views.scroll.ReactScrollView", "RCTCustomScrollView");
            put("com.facebook.react.views.progressbar.ProgressBarContainerView", "RCTActivityIndicatorView");
            put("com.facebook.react.ReactRootView", "RCTRootView");
            put("androidx.appcompat.widget.ContentFrameLayout", "RCTRootContentView");
            put("com.th3rdwave.safeareacontext.SafeAreaProvider", "RNCSafeAreaProvider");
            put("com.android.internal.policy.DecorView", "UIWindow");
            put("com.swmansion.gesturehandler.react.RNGestureHandlerRootView", "RCTView");
            put("com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView", "RCTView");
            put("android.view.View", "RCTView");
            put("android.widget.LinearLayout", "RCTView");
            put("android.widget.FrameLayout", "RCTView");
            put("androidx.appcompat.widget.FitWindowsLinearLayout", "RCTView");
            put("androidx.appcompat.widget.ViewStubCompat", "RCTView");
            put("android.view.ViewStub", "RCTView");
            put("androidx.appcompat.widget.AppCompatTextView", "RCTTextView");
        }
    };

    /**
     * Returns the argument itself, so getMap("android.widget.FrameLayout") gives
     * "android.widget.FrameLayout", and null gives null.
     */
    public static String getMap(String key) {
        return key;
    }

}
