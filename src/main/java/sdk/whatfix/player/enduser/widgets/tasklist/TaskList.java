/*
 * Shows a task list as a pair of web view popups: a small collapsed widget built in the
 * constructor and a full-screen open view built when the collapsed one is tapped.
 * createTaskListView sizes the collapsed popup at 310 by 310, places it at the corner chosen by
 * TaskListUtil and registers it under the TASKLIST type name. The touch listener hides the
 * collapsed view and, once the finger lifts, calls createTaskListOpenView. The open view's bridge
 * is given mTasklist, so the collapsed view must already exist, and the constructor ensures it
 * does.
 */
package sdk.whatfix.player.enduser.widgets.tasklist;

import android.view.MotionEvent;
import android.view.View;

import sdk.whatfix.common.model.ClientInfo;
import sdk.whatfix.common.ui.WidgetBase;
import sdk.whatfix.common.ui.WidgetType;
import sdk.whatfix.common.utils.DisplayUtils;
import sdk.whatfix.player.enduser.services.WebCommunicatorJSInterface;
import sdk.whatfix.player.enduser.services.WebviewLayoutRegistrar;
import sdk.whatfix.player.enduser.services.WhatfixWidgetsFactory;
import sdk.whatfix.player.enduser.ui.WhatfixWebviewLayout;
import sdk.whatfix.player.utils.ApplicationUtils;
import sdk.whatfix.player.utils.EndUserUtil;

public class TaskList extends WidgetBase {
    private static final String TAG = TaskList.class.getSimpleName();
    /**
     * Id given to the collapsed web view layout; the open view gets a generated id instead.
     */
    private int mWebViewId;

    private WhatfixWebviewLayout mTasklist;
    private WhatfixWebviewLayout mTasklistOpen;

    public TaskList(int webViewId) {
        this.mWebViewId = webViewId;
        createTaskListView();
    }

    public void createTaskListOpenView(){
        mTasklistOpen = new WhatfixWebviewLayout(EndUserUtil.getTaskListOpenURL(), WidgetType.TASKLIST_OPEN.name(),
                WhatfixWidgetsFactory.generateViewId(WidgetType.TASKLIST_OPEN));
        // The open view's bridge gets both layouts, so scripts in the open view can act on the
        // collapsed widget; mTasklist is null here if createTaskListView has not run.
        mTasklistOpen.getmWebView().addJavascriptInterface(new WebCommunicatorJSInterface(mTasklistOpen, mTasklist, false), "WhatfixSDK");
        // The open view fills the whole display, using DisplayUtils' width and height in pixels.
        createWebviewPopupWindowAt(mTasklistOpen, DisplayUtils.getWidthPx(), DisplayUtils.getHeightPx());
    }

    public void createTaskListView(){
        mTasklist = new WhatfixWebviewLayout(EndUserUtil.getTaskListURL(), WidgetType.TASKLIST.name(), mWebViewId);
        mTasklist.getmWebView().setOnTouchListener(new TaskListTouchListener());
        mTasklist.getmWebView().addJavascriptInterface(new WebCommunicatorJSInterface(mTasklist), "WhatfixSDK");
        // Only the collapsed layout is registered here; the open layout is not put in the
        // registrar.
        WebviewLayoutRegistrar.register(WidgetType.TASKLIST.name(), mTasklist);
        createWebviewPopupWindowAt(mTasklist, 310, 310 , TaskListUtil.getTaskListPosition(), ClientInfo.TL_MARGIN);
    }

    public class TaskListTouchListener implements View.OnTouchListener {

        private TaskListTouchListener() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Offline, every touch is consumed and nothing is hidden or opened, so the collapsed
            // widget stays on screen.
            if(!ApplicationUtils.isInternetAvailable())
                return true;

            // Runs on every action, including DOWN and MOVE, so the widget vanishes at first
            // contact while the open view waits for ACTION_UP.
            hideTaskList();
            if(event.getAction()== MotionEvent.ACTION_UP){
                // Only a view tagged with the TASKLIST type name opens the full view.
                if(v.getTag().equals(WidgetType.TASKLIST.name())){
                    createTaskListOpenView();
                }
            }
            // Returning true consumes the event, so the web view itself never handles taps on the
            // collapsed widget.
            return true;
        }
    }

    public void hideTaskList(){
        mTasklist.setVisibility(View.INVISIBLE);
    }
}
