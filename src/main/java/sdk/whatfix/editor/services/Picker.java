/*
 * Lets a content author tap an on-screen element and turns that tap into an editor step. start
 * records the root view, sets the state to picker_start and wires touch handling in one of two
 * ways: a full-screen overlay that intercepts taps and hit-tests the hierarchy beneath it, or a
 * touch listener set on each view whose tag does not mention whatfix. A qualifying tap is
 * outlined, described as marks, paired with a screenshot and bounds, then saved locally or
 * emitted, after which the state becomes picker_stop. stop sets that same state and removes the
 * overlay if one was made.
 */
package sdk.whatfix.editor.services;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;

import sdk.whatfix.common.model.AppType;
import sdk.whatfix.common.model.ClientInfo;
import sdk.whatfix.common.model.FeatureFlag;
import sdk.whatfix.common.utils.BoundingRectUtil;
import sdk.whatfix.common.utils.DisplayUtils;
import sdk.whatfix.editor.jsinterface.EditorDataAccessJSInterface;
import sdk.whatfix.editor.jsinterface.WhatfixEditorBroker;
import sdk.whatfix.player.R;
import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.managers.WhatfixActivityManager;
import sdk.whatfix.player.model.Mark;
import sdk.whatfix.player.model.Step;
import sdk.whatfix.player.ui.coachmark.FinderInterfaceUtils;
import sdk.whatfix.player.utils.ApplicationUtils;
import sdk.whatfix.player.utils.ResourceUtils;
import sdk.whatfix.player.utils.WhatfixSDKException;

//This class is the mobile element picker
public class Picker {
    private static final String TAG = Picker.class.getSimpleName();
    //To check if the touch listener already added to the view or not
    private List<String> registeredViewClickListnrs = new ArrayList<>();

    //store the state(start & stop) of the picker to restrict element picker and
    //drawing the guide on view
    private String state;

    private View rootView;

    private Handler handler = new Handler();

    //It covers all views and captures the touch events
    private View overlayView = null;

    //Adds the overlay to the root view and keeps the editor widget in front.
    private void addOverlayMethod() {
        DisplayUtils.addToRootView(overlayView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        WhatfixEditorBroker.moveWidgetToFront();
    }

    /**
     * Ordinary views are picked only on the finger-up action and only while the picker is running.
     */
    private boolean canPickNormalElements(final MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_UP
                && getState().equals("picker_start");
    }

    /**
     * Recursively find the deepest visible view in a hierarchy
     * @param parentView root parent from which traversal for child is to be started
     * @param x coordinate position of the event
     * @param y coordinate position of the event
     * @return child view
     */
    private View findSelectedElement(final ViewGroup parentView, final float x, final float y) {
        // Children are scanned from last to first because later children are drawn on top by
        // default, so the topmost view under the point wins. A non-group child containing the
        // point is returned at once; a group with children is searched recursively and its result
        // returned if non-null; an empty group is logged and skipped.
        View pickedView = null;
        View rectView;
        int childCount = parentView.getChildCount()-1;
        int visibleViews = 0;
        for (int i = childCount; i >= 0; i--) {
            rectView = parentView.getChildAt(i);
            if (FinderInterfaceUtils.isViewOnScreenVisible(rectView)) {
                Rect touchRect = new Rect();
                ++visibleViews;
                rectView.getGlobalVisibleRect(touchRect);
                if (touchRect.contains((int) x, (int) y)) {
                    if (!(rectView instanceof ViewGroup)) {
                        WhatfixLogger.d(TAG, "findSelectedElement :B " + Integer.toHexString(rectView.getId()));
                        return rectView;
                    } else if (((ViewGroup) rectView).getChildCount() > 0) {
                        pickedView = findSelectedElement((ViewGroup) rectView, x, y);
                        if (pickedView != null) {
                            return pickedView;
                        }
                    } else {
                        WhatfixLogger.d(TAG, "findSelectedElement :A " + Integer.toHexString(rectView.getId()));
                    }
                }
            }
        }
        WhatfixLogger.d(TAG, "findSelectedElement C: " + Integer.toHexString(parentView.getId()) + " " + visibleViews);
        // Example: a layout with two visible children, neither containing the tap, ends with
        // visibleViews 2 and returns the layout itself; a layout whose children are all hidden
        // returns null, so a recursive caller moves on to its next sibling.
        if(visibleViews == 0) {
            pickedView = null;
        } else {
            pickedView = parentView;
        }
        return pickedView;
    }

    public static JSONArray getViewProperties(View v) {
        // Always returns an array, empty for a null view. Marks are appended in order: page
        // segment name, mapped type, the parent's mapped type under both parent and parent_type,
        // common properties, then the numeric id when it is neither View.NO_ID nor 0. A
        // JSONException stops further marks but keeps those already added.
        JSONArray marks = new JSONArray();
        if (v == null) {
            return marks;
        }
        try {
            marks.put(new Mark("page", String.valueOf(ApplicationUtils.getCurrentSegmentName())));
            marks.put(new Mark("type", FinderInterfaceUtils.getMappedType(v)));
            if (v.getParent() != null) {
                String parentType = FinderInterfaceUtils.getMappedType(v.getParent());
                marks.put(new Mark("parent", parentType));
                marks.put(new Mark("parent_type", parentType));
            }
            ResourceUtils.addCommonProperties(marks, v);
            if (v.getId() != View.NO_ID && v.getId() != 0) {
                marks.put(new Mark("id", String.valueOf(v.getId())));
            }
        } catch(JSONException exception) {
            WhatfixLogger.printStackTrace(TAG, "getViewProperties", exception);
        }
        return marks;
    }

    private boolean isListViewItemSelected(final View view, final MotionEvent event) {
        // Direct children of a ListView are picked on finger-down instead of finger-up, again only
        // while the picker is running.
        return (view.getParent() instanceof ListView)
                && event.getAction() == MotionEvent.ACTION_DOWN
                && getState().equals("picker_start");
    }

    /**
     * Returning true consumes the event, so the tapped view does not also react to the pick.
     */
    private boolean pickElement(final View v) {
        BoundingRectUtil.getInstance().drawRect(v, DisplayUtils.getTargetSize(v));
        gettingViewDetails(v);
        return true;
    }

    public void addTouchListener(final View v) {
        if (!registeredViewClickListnrs.contains(createId(v))) {
            // setOnTouchListener replaces any touch listener the view already had. Only a pick
            // consumes the event; exceptions are logged and the event falls through with false.
            v.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View view, final MotionEvent event) {
                    try {
                        if (canPickNormalElements(event) || isListViewItemSelected(view, event)) {
                            return pickElement(view);
                        }
                    } catch (Throwable throwable) {
                        WhatfixLogger.printStackTrace(TAG, "addTouchListener", throwable);
                    }
                    return false;
                }
            });
        }
    }

    public void attachWhatfixClickEvent(final View view) {
        // The cast is unconditional: start passes the root view and the recursion below passes
        // only groups. The overlay path is taken for React apps or when the overlay feature flag
        // is on.
        ViewGroup viewGroup = (ViewGroup) view;
        if(AppType.REACT.equals(ClientInfo.APP_TYPE) || FeatureFlag.OVERLAY.isEnabled()) {
            LayoutInflater inflater = (LayoutInflater) WhatfixActivityManager.getTopActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            overlayView = inflater.inflate(R.layout.layout_overlay, null);
            overlayView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View v, final MotionEvent event) {
                    try{
                        // Claiming ACTION_DOWN makes Android deliver the rest of the gesture,
                        // including the ACTION_UP handled below, to the overlay.
                        if (event.getAction() == MotionEvent.ACTION_DOWN && getState().equals("picker_start")) {
                            return true;
                        } else if (MotionEvent.ACTION_UP == event.getAction() && getState().equals("picker_start")){
                            // The full-screen overlay is hidden while the hierarchy is searched
                            // and made visible again before the pick is processed, so it keeps
                            // catching later taps.
                            overlayView.setVisibility(View.GONE);
                            float x = event.getX();
                            // The overlay reports y relative to itself, so the status bar height
                            // is added before comparing against the global rectangles used by
                            // findSelectedElement.
                            float y = event.getY() + DisplayUtils.getStatusBarHeightActual();
                            View pickedView = findSelectedElement(ApplicationUtils.getRootView(), x, y);
                            overlayView.setVisibility(View.VISIBLE);
                            return pickElement(pickedView);
                        } else if ("picker_stop".equals(getState())) {
                            return true;
                        }
                    } catch (Throwable e) {
                        WhatfixLogger.printStackTrace(TAG, "attachWhatfixClickEvent", e);
                    }
                    return false;
                }
            });
            ApplicationUtils.runOnUIThread(new Callable<Void>() {
                @Override
                public Void call() {
                    addOverlayMethod();
                    return null;
                }
            });
        } else {
            // Children are handled depth first: a group's descendants get listeners before the
            // group itself, and any view whose tag mentions whatfix in any letter case is skipped
            // with its whole subtree.
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (child.getTag() != null && child.getTag().toString().toLowerCase().contains("whatfix")) {
                    continue;
                }
                if (child instanceof ViewGroup) {
                    attachWhatfixClickEvent(child);
                }
                addTouchListener(child);
            }
        }
    }

    public String createId(View view)
    {
        // For example id 2131, left 0, right 1080, height 144 and width 1080 give "2131 : 0 : 1080
        // : 144 : 1080"; views with equal values share a key.
        return (view.getId() + " : "
                + view.getLeft()
                + " : " + view.getRight()
                + " : " + view.getHeight()
                + " : " + view.getWidth());
    }

    public String getState() {
        return state;
    }

    /**
     * To get The image and bounds of clicked View
     * @param view View
     * @return Step
     */
    public Step getStepMargins(View view) {
        // Depends on rootView set by start, which supplies the screenshot and image size; left and
        // top are the view's absolute screen position.
        Step step = new Step();
        String encodedImage = ScreenshotService.takeScreenshot(rootView);
        step.setImage(encodedImage);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        step.setLeft(left);
        step.setTop(top);
        step.setWidth(view.getWidth());
        step.setHeight(view.getHeight());
        step.setImage_height(rootView.getHeight());
        step.setImage_width(rootView.getWidth());
        return step;
    }

    //takes a view object as input, collects its properties, bounds and a screenshot,
    // and saves the step locally or emits it to the editor
    public void gettingViewDetails(View view)
    {
        // A null view, such as when the overlay hit test found no visible child, ends the pick
        // with no output and the state unchanged.
        if(view == null) {
            return;
        }
        JSONArray marks = getViewProperties(view);
        Step step = getStepMargins(view);
        if (step == null) {
            return;
        }
        step.setMarks(marks);
        try {
            if(EditorDataAccessJSInterface.LOCAL_EDITING_MODE) {
                WhatfixEditorBroker.saveStep(step.toJSONObject().toString());
            } else {
                WhatfixEditorBroker.emit("element_picked", step.toJSONObject().toString());
            }
            // The state changes only after a successful save or emit; if either throws, the picker
            // stays in picker_start and the next qualifying tap picks again.
            setState("picker_stop");
        } catch (WhatfixSDKException ex) {
            WhatfixLogger.w(TAG, "whatfix SDK exception while emitting message.");
        } catch (JSONException jsonException) {
            WhatfixLogger.w(TAG, "failed to generate/parse json");
        }
    }

    public void setState(String state) {
        this.state = state;
    }

    //Starting element picker and attaching touch handling to the views in the UI
    public void start()
    {
        // State is set first because each touch handler reads it, and rootView is kept for the
        // screenshot and image size of every later step.
        state = "picker_start";
        rootView = ApplicationUtils.getRootView();
        attachWhatfixClickEvent(rootView);
    }

    //Stops element picking and removes the overlay if one was added
    public void stop()
    {
        // Setting the state alone stops picking in the per-view listeners; the overlay, if one was
        // made, is removed on the UI thread.
        state = "picker_stop";
        if(overlayView != null) {
            ApplicationUtils.runOnUIThread(new Callable<Void>() {
                @Override
                public Void call() {
                    DisplayUtils.removeFromRootView(overlayView, false);
                    return null;
                }
            });
        }
    }
}
